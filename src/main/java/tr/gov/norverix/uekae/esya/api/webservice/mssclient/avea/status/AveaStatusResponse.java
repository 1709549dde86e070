/*
 * Wraps a TS 102 204 status response and reads the status and signature from it on each call. The
 * status is converted by AveaProfileResponse.toStatus, so a status answer and a signature answer
 * report a code in the same form, for example 502 as "502".
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.status;

import org.etsi.uri.ts102204.v1_1.MSSStatusRespType;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.profile.AveaProfileResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.Status;

public class AveaStatusResponse implements IStatusResponse {
    protected MSSStatusRespType mssStatusRespType;

    public AveaStatusResponse(MSSStatusRespType aMssStatusRespType) {
        mssStatusRespType = aMssStatusRespType;
    }

    @Override
    public Status getStatus() {
        return AveaProfileResponse.toStatus(mssStatusRespType.getStatus());
    }

    @Override
    public byte[] getSignature() {
        return mssStatusRespType.getMSSSignature();
    }
}
