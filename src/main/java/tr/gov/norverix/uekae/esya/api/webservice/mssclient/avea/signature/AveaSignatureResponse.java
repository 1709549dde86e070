package tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.signature;

import org.etsi.uri.ts102204.v1_1.MSSSignatureRespType;
import org.etsi.uri.ts102204.v1_1.StatusType;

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
        StatusType statusType = mssSignatureRespType.getStatus();
        if (statusType == null)
            return null;

        return new Status(statusType.getStatusCode().getValue().toString(10), statusType.getStatusMessage());
    }

    @Override
    public byte[] getSignature() {
        return mssSignatureRespType.getMSSSignature();
    }

    @Override
    public String getMSSPTransID() {
        return mssSignatureRespType.getMSSPTransID();
    }
}
