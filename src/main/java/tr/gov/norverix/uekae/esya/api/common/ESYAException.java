/*
 * Checked exception that carries only a message.
 */
package tr.gov.norverix.uekae.esya.api.common;

public class ESYAException extends Exception {
    public ESYAException(String aMessage) {
        super(aMessage);
    }
}
