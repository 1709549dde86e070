/*
 * Builds an ETSI TS 102 204 MSS status query, sends it to the operator's status service and wraps
 * the reply. The constructor first checks the license for the MOBILIMZA product. It then creates a
 * single request object and service port, and fills the request's version, AP and MSSP fields from
 * the parameters. Each sendRequest call writes the two transaction ids into that same request
 * before posting it, so the request is reused across calls.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.status;

import java.math.BigInteger;

import org.etsi.uri.ts102204.v1_1.MSSStatusReqType;
import org.etsi.uri.ts102204.v1_1.MSSStatusRespType;
import org.etsi.uri.ts102204.v1_1.MeshMemberType;
import org.etsi.uri.ts102204.v1_1.MessageAbstractType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.com.ega.mssp.services.ap.MSSStatusQueryPortType;
import tr.com.ega.mssp.services.ap.MSSStatusQueryService;
import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.common.lcns.LE;
import tr.gov.norverix.uekae.esya.api.common.lcns.LV;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.tools.EDateTool;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

public class AveaStatusRequest implements IStatusRequest {

    protected static Logger logger = LoggerFactory.getLogger(AveaStatusRequest.class);

    private static final String[] messages = new String[]{
        /*0*/"",
        /*1*/""
    };
    private MSSParams mssParams;

    MSSStatusReqType statusRequest;
    MSSStatusQueryPortType statusQueryPort;

    /**
     * @param aParams mss parametreleri
     */
    public AveaStatusRequest(MSSParams aParams) {
        try {
            // The license check runs before any request or port is built, and the checked LE is
            // rethrown as an unchecked ESYARuntimeException.
            LV.getInstance().checkLD(LV.Urunler.MOBILIMZA);
        } catch (LE le) {
            throw new ESYARuntimeException(messages[1] + le.getMessage());
        }

        statusRequest = new MSSStatusReqType();

        MSSStatusQueryService statusQueryService = new MSSStatusQueryService();
        statusQueryPort = statusQueryService.getMSSStatusQuery();

        // This must follow the creation of statusRequest, because populateRequest writes into it.
        setMSSParams(aParams);
    }

    @Override
    public void setMSSParams(MSSParams aParams) {
        mssParams = aParams;
        try {
            // Any failure while filling the request, such as a version string that BigInteger
            // cannot parse, is wrapped in ESYARuntimeException with the cause kept.
            populateRequest();
        } catch (Exception e) {
            throw new ESYARuntimeException(messages[0], e);
        }
    }

     // the service URL is not configurable for this operator
     public void setServiceUrl(String aServiceUrl)
     {
     }
    
    private void populateRequest() {
        // create request
        statusRequest.setMajorVersion(new BigInteger(mssParams.get_majorVersion()));
        // Versions arrive as decimal strings, so "1" becomes BigInteger 1.
        statusRequest.setMinorVersion(new BigInteger(mssParams.get_minorVersion()));

        MessageAbstractType.APInfo apInfo = new MessageAbstractType.APInfo();
        apInfo.setAPID(mssParams.get_apId());
        apInfo.setAPPWD(mssParams.get_pwd());
        // The instant is taken when the parameters are set, not when the request is sent, so every
        // send reuses it until setMSSParams is called again.
        apInfo.setInstant(EDateTool.getCurrentDtGreg());
        statusRequest.setAPInfo(apInfo);

        MessageAbstractType.MSSPInfo msspInfo = new MessageAbstractType.MSSPInfo();
        MeshMemberType msspID = new MeshMemberType();
        msspID.setDNSName(mssParams.get_dnsName());
        msspInfo.setMSSPID(msspID);
        statusRequest.setMSSPInfo(msspInfo);

    }

    @Override
    public IStatusResponse sendRequest(String aMsspTransId, String aApTransId) {
        statusRequest.setMSSPTransID(aMsspTransId);
        // This relies on populateRequest having already attached APInfo.
        statusRequest.getAPInfo().setAPTransID(aApTransId);
        // A blocking web service call whose response is wrapped without inspection.
        MSSStatusRespType mssStatusRespType = statusQueryPort.mssStatusQuery(statusRequest);

        return new AveaStatusResponse(mssStatusRespType);
    }
}
