/*
 * Checks that hex text pads each byte to two upper-case digits, so 0, 0x1f and 0xab give "00",
 * "1F" and "AB", and that two transaction ids in a row differ.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class WrapperTest {
    @Test
    public void bytesAsHexadecimalKeepALeadingZero() {
        assertEquals("001FAB", StringUtil.toString(new byte[]{0, 0x1f, (byte) 0xab}));
    }

    @Test
    public void eachTransactionIdIsNew() {
        assertNotEquals(ETransIdManager.getNewTransId(), ETransIdManager.getNewTransId());
    }
}
