/*
 * Each constant carries one fixed format URI, which getSignatureUrl gives back unchanged; an
 * ISignable picks its constant through getSignatureType.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.signer;

/** The signature formats of TS 102 204 (MSS_Format). */
public enum SignatureType {
    PKCS1("http://uri.etsi.org/TS102204/v1.1.2#PKCS1"),
    PKCS7("http://uri.etsi.org/TS102204/v1.1.2#PKCS7");

    private final String signatureUrl;

    SignatureType(String aSignatureUrl) {
        signatureUrl = aSignatureUrl;
    }

    public String getSignatureUrl() {
        return signatureUrl;
    }
}
