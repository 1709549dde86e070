package tr.gov.norverix.uekae.esya.api.common.lcns;

/** A licence check that did not pass. */
public class LE extends Exception {
    /**
     * Checked, so every caller of checkLD must catch or declare it.
     */
    public LE(String aMessage) {
        super(aMessage);
    }
}
