/*
 * Checks the Avea side with no MSSP behind it. One test takes the refusal message straight from
 * the licence check and expects each of the provider's three requester getters to throw an
 * ESYARuntimeException that ends with that message. The other tests build ETSI response objects by
 * hand. They expect the wrappers to turn them into Status values, the first profile URI, the
 * signature array and the MSSP transaction id.
 */
package tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.util.function.Consumer;

import org.etsi.uri.ts102204.v1_1.MSSProfileRespType;
import org.etsi.uri.ts102204.v1_1.MSSSignatureRespType;
import org.etsi.uri.ts102204.v1_1.MSSStatusRespType;
import org.etsi.uri.ts102204.v1_1.MssURIType;
import org.etsi.uri.ts102204.v1_1.StatusCodeType;
import org.etsi.uri.ts102204.v1_1.StatusType;
import org.junit.Test;

import tr.gov.norverix.uekae.esya.api.common.ESYARuntimeException;
import tr.gov.norverix.uekae.esya.api.common.lcns.LE;
import tr.gov.norverix.uekae.esya.api.common.lcns.LV;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.profile.AveaProfileResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.provider.AveaMSSProvider;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.signature.AveaSignatureResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.avea.status.AveaStatusResponse;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.MSSParams;
import tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper.Status;

public class AveaJobsTest {
    private final AveaMSSProvider provider = new AveaMSSProvider();
    private final MSSParams params = new MSSParams("ap", "secret", "mssp.localhost");

    @Test
    public void everyRequesterIsRefusedWithoutALicence() {
        // Left null so that assertNotNull fails if checkLD ever returns instead of throwing; the
        // later checks need a real message to compare against.
        String licenceMessage = null;
        try {
            LV.getInstance().checkLD(LV.Urunler.MOBILIMZA);
        } catch (LE e) {
            licenceMessage = e.getMessage();
        }
        assertNotNull(licenceMessage);
        // The getters return a requester, but a method reference still fits Consumer because that
        // result is dropped; only the thrown exception matters here.
        assertRefused(licenceMessage, provider::getProfileRequester);
        assertRefused(licenceMessage, provider::getSignatureRequester);
        assertRefused(licenceMessage, provider::getStatusRequester);
    }

    /**
     * Fails if the call returns at all, while any other exception type passes through and errors
     * the test.
     */
    private void assertRefused(String aLicenceMessage, Consumer<MSSParams> aRequester) {
        try {
            aRequester.accept(params);
            fail("a requester was handed out without a licence");
        } catch (ESYARuntimeException e) {
            // endsWith rather than equals lets the provider put its own words before the licence
            // message; the actual message is the assertion text, so a failure shows it.
            assertTrue(e.getMessage(), e.getMessage().endsWith(aLicenceMessage));
        }
    }

    @Test
    public void profileAnswer() {
        MSSProfileRespType resp = new MSSProfileRespType();
        // With no status set, the wrapper is expected to give null rather than a Status with null
        // parts.
        assertNull(new AveaProfileResponse(resp).getStatus());

        // Two profiles are added so the test pins down which one getMSSUri picks: the first in
        // list order.
        resp.getSignatureProfile().add(profile("http://mssp.localhost/first"));
        resp.getSignatureProfile().add(profile("http://mssp.localhost/second"));
        resp.setStatus(status(100, "REQUEST_OK"));
        AveaProfileResponse answer = new AveaProfileResponse(resp);
        assertStatus("100", "REQUEST_OK", answer.getStatus());
        assertEquals("http://mssp.localhost/first", answer.getMSSUri());
    }

    @Test
    public void signatureAndStatusAnswers() {
        // assertEquals(Object, Object) on arrays compares references, so both wrappers must hand
        // back the very array that was set.
        byte[] signature = {1, 2, 3};
        MSSSignatureRespType signatureResp = new MSSSignatureRespType();
        signatureResp.setStatus(status(500, "SIGNATURE"));
        signatureResp.setMSSSignature(signature);
        signatureResp.setMSSPTransID("T42");
        AveaSignatureResponse signatureAnswer = new AveaSignatureResponse(signatureResp);
        assertStatus("500", "SIGNATURE", signatureAnswer.getStatus());
        assertEquals(signature, signatureAnswer.getSignature());
        assertEquals("T42", signatureAnswer.getMSSPTransID());

        MSSStatusRespType statusResp = new MSSStatusRespType();
        statusResp.setStatus(status(502, "VALID_SIGNATURE"));
        statusResp.setMSSSignature(signature);
        AveaStatusResponse statusAnswer = new AveaStatusResponse(statusResp);
        assertStatus("502", "VALID_SIGNATURE", statusAnswer.getStatus());
        assertEquals(signature, statusAnswer.getSignature());
    }

    private static MssURIType profile(String aUri) {
        MssURIType profile = new MssURIType();
        profile.setMssURI(aUri);
        return profile;
    }

    /**
     * Builds the status the way the ETSI types hold it, with the code as a BigInteger; the
     * wrappers are expected to give its decimal text, so 100 becomes "100".
     */
    private static StatusType status(int aCode, String aMessage) {
        StatusCodeType code = new StatusCodeType();
        code.setValue(BigInteger.valueOf(aCode));
        StatusType status = new StatusType();
        status.setStatusCode(code);
        status.setStatusMessage(aMessage);
        return status;
    }

    /**
     * Compares the code and message one by one, because Status defines no equals and comparing
     * whole objects would only test identity.
     */
    private static void assertStatus(String aCode, String aMessage, Status aStatus) {
        assertEquals(aCode, aStatus.getStatusCode());
        assertEquals(aMessage, aStatus.getStatusMessage());
    }
}
