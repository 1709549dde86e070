/*
 * Signature request contract: sendRequest takes a transaction id first, then the MSISDN and the
 * ISignable to sign, and it declares no checked exception.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.signer.ISignable;

public interface ISignatureRequest {
    void setMSSParams(MSSParams aParams);

    ISignatureResponse sendRequest(String aTransId, String aMSISDN, ISignable aSignable);
}
