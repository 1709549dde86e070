/*
 * One operator's factory for the three requesters, each built from the same MSSParams. The tests
 * expect the Avea implementation to throw ESYARuntimeException from each of these getters when the
 * licence check fails.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.provider;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

/** One mobile operator's requesters. */
public interface IMSSProvider {
    IProfileRequest getProfileRequester(MSSParams aParams);

    IStatusRequest getStatusRequester(MSSParams aParams);

    ISignatureRequest getSignatureRequester(MSSParams aParams);
}
