package tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper;

/** The MSSP's status: its code in decimal and its message. */
public class Status {
    /**
     * Final fields mean a Status never changes once built. The code stays text, so 100 becomes
     * "100".
     */
    private final String statusCode;
    private final String statusMessage;

    public Status(String aStatusCode, String aStatusMessage) {
        statusCode = aStatusCode;
        statusMessage = aStatusMessage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
