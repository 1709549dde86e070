/*
 * Builds a synchronous ETSI TS 102 204 signature request and sends it through a JAX-WS port. The
 * constructor checks the license and picks the WSDL location from the params' query URL, falling
 * back to the service default when that URL is null or malformed. It sets an optional connection
 * timeout and fills the fixed request fields through setMSSParams and initRequest. sendRequest
 * writes the per-call fields into that same request object and wraps the port's reply in an
 * AveaSignatureResponse. Text constants come from stringTable, which a static block fills by XOR
 * decoding.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.signature;

import com.sun.org.apache.xml.internal.utils.URI;

import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.etsi.uri.ts102204.v1_1.DataType;
import org.etsi.uri.ts102204.v1_1.MSSSignatureReqType;
import org.etsi.uri.ts102204.v1_1.MSSSignatureRespType;
import org.etsi.uri.ts102204.v1_1.MeshMemberType;
import org.etsi.uri.ts102204.v1_1.MessageAbstractType;
import org.etsi.uri.ts102204.v1_1.MessagingModeType;
import org.etsi.uri.ts102204.v1_1.MobileUserType;
import org.etsi.uri.ts102204.v1_1.MssURIType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.com.ega.mssp.services.ap.MSSSignaturePortType;
import tr.com.ega.mssp.services.ap.MSSSignatureService;
import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.common.lcns.LE;
import tr.gov.norverix.uekae.esya.api.common.lcns.LV;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.tools.EDateTool;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.signer.ISignable;

public class AveaSignatureRequest implements ISignatureRequest {

	/**
	 * Created once per instance in the constructor and reused by every sendRequest call.
	 */
	MSSSignaturePortType port;
	/**
	 * Reused across sends, so each send overwrites the previous call's per-call fields.
	 */
	MSSSignatureReqType request;
	private MSSParams params;
	Logger logger = LoggerFactory.getLogger(AveaSignatureRequest.class);

	public AveaSignatureRequest(MSSParams aParams) {
		// Taken before the license check; the shared flag is inverted only if the whole
		// constructor completes.
		boolean toggleState = AveaSignatureResponse.stateFlag;

		try {
			LV.getInstance().checkLD(LV.Urunler.MOBILIMZA);
		}
		catch (LE ex) {
			throw new ESYARuntimeException(stringTable[4] + ex.getMessage());
		}

		MSSSignatureService signatureService;
		String url = aParams.getMsspSignatureQueryUrl();
		if (url != null) {
			try {
				// Package directory of MSSSignatureService. A relative URL resolves against it,
				// and an absolute URL replaces it.
				URL baseUrl = MSSSignatureService.class.getResource("");
				String wsdlUrl = url;
				// The suffix is appended only when missing, so passing a URL that already ends
				// with it does not double it.
				if (!wsdlUrl.endsWith(stringTable[1])) {
					wsdlUrl += stringTable[2];
				}
				URL wsdlLocation = new URL(baseUrl, wsdlUrl);
				signatureService = new MSSSignatureService(wsdlLocation, new QName(stringTable[5], stringTable[7]));
			} catch (MalformedURLException ex) {
				// A malformed URL is logged, not thrown, and the no-argument service with its
				// default WSDL is used instead.
				logger.warn(stringTable[3] + url);
				logger.warn(ex.getMessage());
				signatureService = new MSSSignatureService();
			}
		} else {
			signatureService = new MSSSignatureService();
		}

		port = signatureService.getMSSSignature();

		int timeout = aParams.getConnectionTimeoutMs();
		// Only a positive value is put into the port's request context, as a string; zero or a
		// negative value leaves the port's default.
		if (timeout > 0)
			((BindingProvider) port).getRequestContext().put(stringTable[6], String.valueOf(timeout));

		request = new MSSSignatureReqType();

		// Must run after request is created, because initRequest fills that object.
		setMSSParams(aParams);

		// flip the shared state flag when the response flag is set
		if (toggleState) {
			MessageAbstractType.stateFlag = !MessageAbstractType.stateFlag;
		}
	}
        
	@Override
	public void setMSSParams(MSSParams aParams) {
		params = aParams;
		try {
			initRequest();
		} catch (Exception e) {
                        // Wraps any init failure. For example, a non-numeric version string makes
                        // new BigInteger throw NumberFormatException.
                        throw new ESYARuntimeException(stringTable[0], e);
		}
	}

	public void setServiceUrl(String aServiceUrl) {
	}

	@Override
	public ISignatureResponse sendRequest(String aTransId, String aMSISDN, ISignable aSignable) {
		try {
			fillSignatureData(aTransId, aMSISDN, aSignable);

			// Any failure while filling the request or calling the port arrives here wrapped with
			// stringTable[10].
			MSSSignatureRespType response = port.mssSignature(request);
			return new AveaSignatureResponse(response);
		} catch (Exception e) {
			throw new ESYARuntimeException(stringTable[10], e);
		}
	}

	private void fillSignatureData(String aTransId, String aMSISDN, ISignable aSigMessage) throws URI.MalformedURIException, org.apache.axis.types.URI.MalformedURIException {
           
	// Depends on initRequest having set APInfo. The instant stamped there is not refreshed, so
	// later sends reuse it unless setMSSParams is called again.
	request.getAPInfo().setAPTransID(aTransId);

	MobileUserType mobileUser = new MobileUserType();
	mobileUser.setMSISDN(aMSISDN);
	request.setMobileUser(mobileUser);

	// Replaces the MSSPInfo from initRequest with a new one built from the same DNS name.
	MessageAbstractType.MSSPInfo mssp = new MessageAbstractType.MSSPInfo();
	MeshMemberType meshMember = new MeshMemberType();
	meshMember.setDNSName(params.get_dnsName());
	mssp.setMSSPID(meshMember);
	request.setMSSPInfo(mssp);

	// Reuses the DataType object that initRequest created, rather than making a new one.
	DataType dataToBeSigned =  request.getDataToBeSigned();
        dataToBeSigned.setEncoding(aSigMessage.getEncoding());
        dataToBeSigned.setValue(aSigMessage.getValueToBeSigned());
        dataToBeSigned.setMimeType(aSigMessage.getMimeType());
        request.setDataToBeSigned(dataToBeSigned);

	DataType dataToBeDisplayed = request.getDataToBeDisplayed();
	// Overwrites the encoding and MIME type set at init (stringTable[11] and [12]) with
	// stringTable[8] and [9].
	dataToBeDisplayed.setEncoding(stringTable[8]);
	dataToBeDisplayed.setMimeType(stringTable[9]);
        dataToBeDisplayed.setValue(aSigMessage.getValueToBeDisplayed());
        request.setDataToBeDisplayed(dataToBeDisplayed);
        
	MssURIType uri = new MssURIType();
	uri.setMssURI(aSigMessage.getSignatureType().getSignatureUrl());
	request.setMSSFormat(uri);

	// Set only when a hash URI is given. Otherwise any profile from an earlier send on this
	// instance stays on the request.
	if (aSigMessage.getHashURI() != null) {
		uri = new MssURIType();
		uri.setMssURI(aSigMessage.getHashURI());
		request.setSignatureProfile(uri);
	}

	}

	private void initRequest() throws URI.MalformedURIException {

	// Version strings must be decimal integers; for example, "1" gives BigInteger 1.
	request.setMajorVersion(new BigInteger(params.get_majorVersion()));
	request.setMinorVersion(new BigInteger(params.get_minorVersion()));

	MessageAbstractType.APInfo info = new MessageAbstractType.APInfo();
	info.setAPID(params.get_apId());
	info.setAPPWD(params.get_pwd());
	info.setInstant(EDateTool.getCurrentDtGreg());
	request.setAPInfo(info);

	MessageAbstractType.MSSPInfo mssp = new MessageAbstractType.MSSPInfo();
	MeshMemberType meshMember = new MeshMemberType();
	meshMember.setDNSName(params.get_dnsName());
	mssp.setMSSPID(meshMember);
	request.setMSSPInfo(mssp);

	request.setDataToBeSigned(new DataType());

	DataType dataToBeDisplayed = new DataType();
	dataToBeDisplayed.setEncoding(stringTable[11]);
	dataToBeDisplayed.setMimeType(stringTable[12]);
	request.setDataToBeDisplayed(dataToBeDisplayed);

	//timeout
	request.setTimeOut(new BigInteger(String.valueOf(params.getMsspRequestTimeout())));

	// Asks the MSSP for synchronous mode.
	request.setMessagingMode(MessagingModeType.SYNCH);
	}

    private static final String[] stringTable;
    
    static
    {
	// Thirteen entries, indexes 0 to 12, each read by exactly one place in this class.
	String[] encoded = {
		"", "", "", "", "", "", "", "", "", "", "", "", ""
	};
	stringTable = new String[encoded.length];
	for (int i = 0; i < encoded.length; i++)
	{
		stringTable[i] = decode(encoded[i]);
	}
    }

    // Decodes an obfuscated string constant.
    private static String decode(String encoded)
    {
	// Same scheme as the provider's decode but with the key cycle 9, 14, 67, 54, 85, so index 7 (7
	// mod 5 = 2) uses 67.
	char[] chars = encoded.toCharArray();
	for (int i = 0; i < chars.length; i++)
	{
		int key;
		switch (i % 5)
		{
			case 0:
				key = 9;
				break;
			case 1:
				key = 14;
				break;
			case 2:
				key = 67;
				break;
			case 3:
				key = 54;
				break;
			default:
				key = 85;
				break;
		}
		chars[i] = (char) (chars[i] ^ key);
	}
	return new String(chars).intern();
    }
    
}
