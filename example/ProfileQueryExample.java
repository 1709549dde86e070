/*
 * Asks the operator, through the Avea provider, which signature profile it holds for one mobile
 * number, and prints the answer's status code and message. The profile query URL is put on the
 * parameters before the requester is built. Each request gets a fresh application provider
 * transaction id. An ESYARuntimeException, such as the refusal the tests expect when the licence
 * check fails, is printed rather than thrown. A checked ESYAException from sendRequest leaves
 * main.
 */
import tr.gov.norverix.uekae.esya.api.common.ESYAException;
import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.provider.AveaMSSProvider;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.ETransIdManager;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

/** A caller's profile query: which signature profile the operator holds for a mobile number. */
public class ProfileQueryExample {
    public static void main(String[] args) throws ESYAException {
        MSSParams params = new MSSParams("http://ap.localhost", "secret", "mssp.localhost");
        params.setMsspProfileQueryUrl("http://localhost:8080/MSS_ProfileQuery");
        try {
            IProfileResponse response = new AveaMSSProvider().getProfileRequester(params)
                    .sendRequest("905551234567", ETransIdManager.getNewTransId());
            System.out.println("Status: " + response.getStatus().getStatusCode()
                    + " " + response.getStatus().getStatusMessage());
        } catch (ESYARuntimeException e) {
            System.out.println("Refused: " + e.getMessage());
        }
    }
}
