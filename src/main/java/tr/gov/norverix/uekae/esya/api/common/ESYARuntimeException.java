/*
 * Unchecked exception with a message and an optional cause; the tests expect the Avea requesters
 * to throw it when refused.
 */
package tr.gov.norverix.uekae.esya.api.common;

public class ESYARuntimeException extends RuntimeException {
    public ESYARuntimeException(String aMessage) {
        super(aMessage);
    }

    public ESYARuntimeException(String aMessage, Throwable aCause) {
        super(aMessage, aCause);
    }
}
