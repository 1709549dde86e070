/*
 * Wraps a TS 102 204 signature response and answers each getter by reading that response on every
 * call. The status goes through AveaProfileResponse.toStatus, the same conversion the status and
 * profile answers use, so a code of 500 comes out as the text "500".
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.signature;

import org.etsi.uri.ts102204.v1_1.MSSSignatureRespType;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.profile.AveaProfileResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.Status;

public class AveaSignatureResponse implements ISignatureResponse {
    public static boolean stateFlag;

    protected MSSSignatureRespType mssSignatureRespType;

    public AveaSignatureResponse(MSSSignatureRespType aMssSignatureRespType) {
        mssSignatureRespType = aMssSignatureRespType;
    }

    @Override
    public Status getStatus() {
        return AveaProfileResponse.toStatus(mssSignatureRespType.getStatus());
    }

    @Override
    public byte[] getSignature() {
        // The test expects this to be the very array that was set on the response.
        return mssSignatureRespType.getMSSSignature();
    }

    @Override
    public String getMSSPTransID() {
        return mssSignatureRespType.getMSSPTransID();
    }
}
