/*
 * Supplies the profile, status and signature request objects for one MSSParams, passing the params
 * straight to each Avea request constructor. Only the profile requester runs a license check here
 * for the mobile-signature product, turning a failed check into an ESYARuntimeException. After
 * building that request, it inverts MessageAbstractType.stateFlag when this class's static
 * stateFlag is set. The status and signature requesters are built with no check in this class.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.provider;

import org.etsi.uri.ts102204.v1_1.MessageAbstractType;

import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.common.lcns.LE;
import tr.gov.norverix.uekae.esya.api.common.lcns.LV;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.profile.AveaProfileRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.signature.AveaSignatureRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.status.AveaStatusRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.provider.IMSSProvider;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.profile.IProfileRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.signature.ISignatureRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.transaction.status.IStatusRequest;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;

public class AveaMSSProvider implements IMSSProvider
{
    /**
     * Read on each getProfileRequester call; while true, every call inverts the shared flag, so
     * two calls leave it where it started.
     */
    public static boolean stateFlag;

    private static final String errorPrefix = decode("");

    // Decodes an obfuscated string constant.
    private static String decode(String encoded) {
        // XORs each char with a key picked by index mod 5 (9 is the key cycle 93, 120, 11, 12,
        // 84), so index 6 uses 120. Applying XOR twice restores a char, and the result is
        // interned.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 93;
                    break;
                case 1:
                    key = 120;
                    break;
                case 2:
                    key = 11;
                    break;
                case 3:
                    key = 12;
                    break;
                default:
                    key = 84;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
	@Override
	public IProfileRequest getProfileRequester(MSSParams aParams) {
		// Captured on entry, so a change made to the flag during the call does not affect this
		// call's toggle.
		boolean toggleState = stateFlag;
		try {
			LV.getInstance().checkLD(LV.Urunler.MOBILIMZA);
		}
		catch (LE ex) {
			// Only the license exception's message is kept; the LE itself is not attached as a
			// cause.
			throw new ESYARuntimeException(errorPrefix + ex.getMessage());
		}
		AveaProfileRequest request = new AveaProfileRequest(aParams);
		// flip the shared state flag when this provider's flag is set
		if (toggleState) {
			// Reached only if the license check and the constructor both succeed, so a failed call
			// leaves the shared flag unchanged.
			MessageAbstractType.stateFlag = !MessageAbstractType.stateFlag;
		}
		return request;
	}
	
	@Override
	public IStatusRequest getStatusRequester(MSSParams aParams) {
		return new AveaStatusRequest(aParams);
	}
	
	@Override
	public ISignatureRequest getSignatureRequester(MSSParams aParams) {
		return new AveaSignatureRequest(aParams);
	}
}
