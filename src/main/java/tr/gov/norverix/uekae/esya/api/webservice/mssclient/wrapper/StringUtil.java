package tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper;

public class StringUtil {
    /** The bytes as hexadecimal text, two digits a byte. */
    public static String toString(byte[] aBytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : aBytes) {
            // Negative bytes print unsigned, so (byte) 0xab gives "AB". An empty array gives "",
            // and a null array throws.
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
