/*
 * Profile query contract: the parameters and the service URL are set on the requester, then
 * sendRequest asks about one MSISDN under a caller-chosen transaction id.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile;

import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

public interface IProfileRequest {
    void setMSSParams(MSSParams aParams);

    void setServiceUrl(String aServiceUrl);

    IProfileResponse sendRequest(String aMSISDN, String aApTransId) throws ESYAException;
}
