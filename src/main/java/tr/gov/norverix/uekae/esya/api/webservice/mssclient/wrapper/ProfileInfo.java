/*
 * Plain holder for five certificate fields from a profile answer, reached through
 * IProfileResponse.getProfileInfo. Every field is a String and is null until its setter runs. The
 * setters take any value, null included, without checks, and the getters hand back exactly what
 * was last set.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper;

/** The user's signing certificate as the operator's profile answer describes it. */
public class ProfileInfo {
    private String serialNumber;
    private String issuerName;
    private String certIssuerDN;
    /**
     * The hash is kept as text, so whatever form the setter receives is stored unchanged.
     */
    private String certHash;
    private String digestAlg;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String aSerialNumber) {
        serialNumber = aSerialNumber;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public void setIssuerName(String aIssuerName) {
        issuerName = aIssuerName;
    }

    public String getCertIssuerDN() {
        return certIssuerDN;
    }

    public void setCertIssuerDN(String aCertIssuerDN) {
        certIssuerDN = aCertIssuerDN;
    }

    public String getCertHash() {
        return certHash;
    }

    public void setCertHash(String aCertHash) {
        certHash = aCertHash;
    }

    public String getDigestAlg() {
        return digestAlg;
    }

    public void setDigestAlg(String aDigestAlg) {
        digestAlg = aDigestAlg;
    }
}
