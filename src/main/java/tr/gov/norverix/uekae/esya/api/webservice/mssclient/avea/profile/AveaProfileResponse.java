/*
 * Wraps the MSSP's profile-query answer and reads values out of it on demand, without caching. The
 * static toStatus turns the answer's status into the wrapper Status. The signature-profile entries
 * are scanned for child elements whose local names match entries of the string table. A
 * serial-number element is parsed from decimal text into bytes and formatted through StringUtil.
 * getProfileInfo collects the serial, issuer name, issuer DN, hash and digest algorithm in one
 * pass, and returns null when no serial is found.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.profile;

import java.math.BigInteger;
import java.util.List;

import org.etsi.uri.ts102204.v1_1.MSSProfileRespType;
import org.etsi.uri.ts102204.v1_1.MssURIType;
import org.etsi.uri.ts102204.v1_1.StatusCodeType;
import org.etsi.uri.ts102204.v1_1.StatusType;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.ProfileInfo;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.Status;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.StringUtil;

public class AveaProfileResponse implements IProfileResponse {
    protected MSSProfileRespType mssProfileRespType;

    /**
     * Filled once at class load; indexes 0 to 3 hold the element names that the getters compare
     * against.
     */
    private static final String[] STRINGS = decode(new String[] { "", "", "", "" });

    // string table, XOR-decoded with a repeating five-value key
    private static String[] decode(String[] encoded) {
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            char[] chars = encoded[i].toCharArray();
            for (int j = 0; j < chars.length; j++) {
                int key;
                switch (j % 5) {
                    case 0:
                        key = 26;
                        break;
                    case 1:
                        key = 84;
                        break;
                    case 2:
                        key = 41;
                        break;
                    case 3:
                        key = 119;
                        break;
                    default:
                        key = 124;
                        break;
                }
                chars[j] = (char) (chars[j] ^ key);
            }
            decoded[i] = new String(chars).intern();
        }
        return decoded;
    }

    public AveaProfileResponse(MSSProfileRespType aMssProfileRespType) {
        // The reference is stored as given; a null answer makes every getter except
        // getMssProfileRespType fail.
        mssProfileRespType = aMssProfileRespType;
    }

    @Override
    public Status getStatus() {
        return toStatus(mssProfileRespType.getStatus());
    }

    /** The MSSP's status as the wrapper gives it, or null where the answer has none. */
    public static Status toStatus(StatusType statusType) {
        if (statusType == null)
            return null;

        StatusCodeType code = statusType.getStatusCode();

        // The code is rendered in base 10, so a code value of 502 becomes "502".
        return new Status(code.getValue().toString(10), statusType.getStatusMessage());
    }

    @Override
    public String getMSSUri() {
        List<MssURIType> sigProfiles = mssProfileRespType.getSignatureProfile();
        // Only the first signature profile is used; an empty list gives null.
        return sigProfiles.isEmpty() ? null : sigProfiles.get(0).getMssURI();
    }

    @Override
    public String getUserCertSerial() {
        List<MssURIType> sigProfiles = mssProfileRespType.getSignatureProfile();
        if (sigProfiles != null) {
            for (MssURIType sp : sigProfiles) {
                for (Object o : sp.getAny()) {
                    Element el = (Element) o;
                    // The first matching element wins, scanning profiles in order and then each
                    // profile's children in order.
                    if (el.getLocalName().equals(STRINGS[3]))
                        return StringUtil.toString(new BigInteger(el.getTextContent(), 10).toByteArray());
                }
            }
        }
        return null;
    }

    @Override
    public ProfileInfo getProfileInfo() {
        String serial = null;
        String issuerName = null;
        String certIssuerDN = null;
        String certHash = null;
        String digestAlg = null;

        List<MssURIType> sigProfiles = mssProfileRespType.getSignatureProfile();
        if (sigProfiles != null) {
            for (MssURIType sp : sigProfiles) {
                List<Object> any = sp.getAny();
                if (any != null) {
                    for (Object o : any) {
                        Element el = (Element) o;
                        String name = el.getLocalName();
                        // Each match overwrites the earlier value, so here the last matching
                        // element wins, unlike getUserCertSerial, which returns the first.
                        if (name.equals(STRINGS[3])) {
                            serial = StringUtil.toString(new BigInteger(el.getTextContent(), 10).toByteArray());
                            continue;
                        }
                        if (name.equals(STRINGS[1])) {
                            issuerName = el.getTextContent();
                            continue;
                        }

                        if (name.equals(STRINGS[2])) {
                            certIssuerDN = el.getTextContent();
                            continue;
                        }

                        if (name.equals(STRINGS[0])) {
                            NodeList nodes = el.getChildNodes();

                            // Children are read by position: item 0 becomes the digest algorithm
                            // and item 1 the hash, so whitespace text nodes between child elements
                            // would shift these positions.
                            certHash = nodes.item(1).getTextContent();
                            digestAlg = nodes.item(0).getTextContent();
                        }

                    }
                }
            }
        }

        // Without a serial, the other fields are discarded and null is returned, even if some of
        // them were found.
        if (serial == null)
            return null;

        ProfileInfo profileInfo = new ProfileInfo();
        profileInfo.setSerialNumber(serial);
        profileInfo.setIssuerName(issuerName);
        profileInfo.setCertIssuerDN(certIssuerDN);
        profileInfo.setCertHash(certHash);
        profileInfo.setDigestAlg(digestAlg);

        return profileInfo;
    }

    /**
     * Gives callers the raw response for fields that the getters do not expose.
     */
    public MSSProfileRespType getMssProfileRespType() {
        return mssProfileRespType;
    }
}
