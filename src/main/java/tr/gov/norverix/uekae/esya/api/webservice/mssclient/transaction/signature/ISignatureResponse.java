package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.Status;

public interface ISignatureResponse {
    /**
     * The code is the MSSP's status as decimal text, such as "500".
     */
    Status getStatus();

    byte[] getSignature();

    /** The MSSP's id of this transaction, for the status query. */
    String getMSSPTransID();
}
