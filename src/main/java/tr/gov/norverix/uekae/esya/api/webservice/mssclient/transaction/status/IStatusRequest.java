/*
 * Status query contract: sendRequest takes the MSSP's transaction id, as
 * ISignatureResponse.getMSSPTransID returns it, then an application provider transaction id.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

public interface IStatusRequest {
    void setMSSParams(MSSParams aParams);

    IStatusResponse sendRequest(String aMsspTransId, String aApTransId);
}
