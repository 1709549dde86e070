package tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.signer;

/** What the user is asked to sign; the caller hands it in. */
public interface ISignable {
    String getEncoding();

    String getValueToBeSigned();

    String getMimeType();

    String getValueToBeDisplayed();

    /** The signature profile's URI, or null for the operator's default. */
    String getHashURI();

    /**
     * Picks the MSS_Format URI, PKCS1 or PKCS7.
     */
    SignatureType getSignatureType();
}
