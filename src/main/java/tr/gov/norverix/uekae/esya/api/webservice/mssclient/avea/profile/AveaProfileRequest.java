/*
 * Builds MSSP profile-query requests and sends them over a JAX-WS port. The constructor first runs
 * the LV check, then picks the service's WSDL location from the parameters, falling back to the
 * default service when the address is null or malformed. It then gets the port, applies a positive
 * connection timeout, creates a single request object and fills its fixed header through
 * setMSSParams. sendRequest reuses that same request object, sets the mobile user and transaction
 * id on it, and wraps the port's answer in AveaProfileResponse. Because the object is shared, each
 * call overwrites the values from the previous one.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.profile;

import com.sun.org.apache.xml.internal.utils.URI;

import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.etsi.uri.ts102204.v1_1.MSSProfileReqType;
import org.etsi.uri.ts102204.v1_1.MeshMemberType;
import org.etsi.uri.ts102204.v1_1.MessageAbstractType;
import org.etsi.uri.ts102204.v1_1.MobileUserType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.com.ega.mssp.services.ap.MSSProfileQueryPortType;
import tr.com.ega.mssp.services.ap.MSSProfileQueryService;
import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.common.lcns.LE;
import tr.gov.norverix.uekae.esya.api.common.lcns.LV;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.tools.EDateTool;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.ETransIdManager;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

public class AveaProfileRequest implements IProfileRequest {
    MSSProfileQueryPortType profileQueryPort;
    private MSSParams mssParams;
    MSSProfileQueryService profileQueryService;
    MSSProfileReqType profileRequest;
	
    Logger logger = LoggerFactory.getLogger(AveaProfileRequest.class);

    /**
     * Filled once at class load; the constructor and setMSSParams read entries by index.
     */
    private static final String[] STRINGS = decode(new String[] { "", "", "", "", "", "", "", "" });

    // string table, XOR-decoded with a repeating five-value key
    private static String[] decode(String[] encoded) {
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            char[] chars = encoded[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int key;
                // The key cycles with the character position: positions 0 and 5 both use 116, and
                // positions 1 and 6 both use 68.
                switch (j % 5) {
                    case 0:
                        key = 116;
                        break;
                    case 1:
                        key = 68;
                        break;
                    case 2:
                        key = 40;
                        break;
                    case 3:
                        key = 114;
                        break;
                    default:
                        key = 52;
                        break;
                }
                chars[j] = (char) (chars[j] ^ key);
            }
            // Interning makes equal decoded entries share one String instance.
            decoded[i] = new String(chars).intern();
        }
        return decoded;
    }
    
    public AveaProfileRequest(MSSParams aParams) {
        try {
			// If this throws LE, construction stops with an ESYARuntimeException whose message is
			// STRINGS[6] followed by LE's message, and no service or port is created.
			LV.getInstance().checkLD(LV.Urunler.MOBILIMZA);
		} catch (LE e) {
			throw new ESYARuntimeException(STRINGS[6] + e.getMessage());
		}

        String url = aParams.getMsspProfileQueryUrl();
        if (url != null) {
            try {
                // The address is resolved against the package location of MSSProfileQueryService,
                // so a relative address is looked up beside that class; if the base is null, URL
                // treats the address as absolute.
                URL baseUrl = MSSProfileQueryService.class.getResource("");
                String wsdlUrl = url;
				// STRINGS[4] is appended unless the address already ends with STRINGS[1].
				if (!wsdlUrl.endsWith(STRINGS[1])) {
					wsdlUrl += STRINGS[4];
				}                
                URL wsdlLocation = new URL(baseUrl, wsdlUrl);
                QName serviceName = new QName(STRINGS[0], STRINGS[5]);
                profileQueryService = new MSSProfileQueryService(wsdlLocation, serviceName);
            } catch (MalformedURLException e) {
                logger.warn(STRINGS[3] + url);
                logger.warn(e.getMessage());
                profileQueryService = new MSSProfileQueryService();
            }
        } else {
            profileQueryService = new MSSProfileQueryService();
        }

        profileQueryPort = profileQueryService.getMSSProfileQuery();
        int timeout = aParams.getConnectionTimeoutMs();
        // Only a positive value is set, as a decimal string under STRINGS[2]; zero or a negative
        // value leaves the binding's default in place.
        if (timeout > 0) {
            ((BindingProvider) profileQueryPort).getRequestContext().put(STRINGS[2], String.valueOf(timeout));
        }

        // The request must exist before setMSSParams runs, because buildRequest writes into it
        // rather than creating a new one.
        profileRequest = new MSSProfileReqType();
        setMSSParams(aParams);
    }

    @Override
    public void setMSSParams(MSSParams aParams) {
        // The parameters are stored first because buildRequest reads them from the field; any
        // failure there, such as a non-numeric version, is rethrown wrapped with STRINGS[7].
        mssParams = aParams;
        try {
            buildRequest();
        } catch (Exception ex) {
            throw new ESYARuntimeException(STRINGS[7], ex);
        }
    }

    @Override
    public void setServiceUrl(String aServiceUrl) {
    }

    private void buildRequest()
            throws URI.MalformedURIException {

        // Versions are parsed as decimal text, so "1" gives 1; non-numeric text throws
        // NumberFormatException, which reaches the caller through setMSSParams.
        profileRequest.setMajorVersion(new BigInteger(mssParams.get_majorVersion()));
        profileRequest.setMinorVersion(new BigInteger(mssParams.get_minorVersion()));
        // One timestamp is taken and shared, so the AP and MSSP sections carry the same instant.
        XMLGregorianCalendar now = EDateTool.getCurrentDtGreg();

        // APInfo assginment
        MessageAbstractType.APInfo aPInfo = new MessageAbstractType.APInfo();
        aPInfo.setAPID(mssParams.get_apId());
        aPInfo.setAPPWD(mssParams.get_pwd());
        // This generated id is only a default; sendRequest replaces it with the caller's id.
        aPInfo.setAPTransID(ETransIdManager.getNewTransId());
        aPInfo.setInstant(now);
        profileRequest.setAPInfo(aPInfo);

        MessageAbstractType.MSSPInfo mSSPInfo = new MessageAbstractType.MSSPInfo();
        MeshMemberType meshMemberType = new MeshMemberType();
        meshMemberType.setDNSName(mssParams.get_dnsName());
        mSSPInfo.setMSSPID(meshMemberType);
        mSSPInfo.setInstant(now);
        profileRequest.setMSSPInfo(mSSPInfo);
    }

    @Override
    public IProfileResponse sendRequest(String aMSISDN,
                                        String aApTransId) throws ESYAException {
        // Every call replaces the mobile user on the shared request, so the number from an earlier
        // call is not kept.
        MobileUserType mobileUserType = new MobileUserType();
        mobileUserType.setMSISDN(aMSISDN);
        profileRequest.setMobileUser(mobileUserType);

        profileRequest.getAPInfo().setAPTransID(aApTransId);

        // The call is synchronous; the response is wrapped without being checked, and any
        // web-service failure propagates from the port.
        return new AveaProfileResponse(profileQueryPort.mssProfileQuery(profileRequest));
    }
}
