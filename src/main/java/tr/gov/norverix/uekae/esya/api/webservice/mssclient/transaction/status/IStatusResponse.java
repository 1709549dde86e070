/*
 * Status answer: the MSSP status and the signature bytes it carries.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.Status;

public interface IStatusResponse {
    Status getStatus();

    byte[] getSignature();
}
