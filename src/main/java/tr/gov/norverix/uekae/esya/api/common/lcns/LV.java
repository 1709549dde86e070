package tr.gov.norverix.uekae.esya.api.common.lcns;

/**
 * The product's licence check. A licence comes from the maker; none is installed with this project,
 * so every check is refused.
 */
public class LV {
    public enum Urunler { MOBILIMZA }

    /**
     * A single instance, created when the class loads.
     */
    private static final LV instance = new LV();

    public static LV getInstance() {
        return instance;
    }

    /**
     * Always throws. The message names the product, e.g. "No licence is installed for MOBILIMZA".
     */
    public void checkLD(Urunler aUrun) throws LE {
        throw new LE("No licence is installed for " + aUrun);
    }
}
