package tr.gov.norverix.uekae.esya.api.common;

public class ESYARuntimeException extends RuntimeException {
    public ESYARuntimeException(String aMessage) {
        super(aMessage);
    }
}
