package tr.gov.norverix.uekae.esya.api.webservice.mssclient.wrapper;

import java.util.concurrent.atomic.AtomicLong;

/** Hands out the application provider's transaction ids. */
public class ETransIdManager {
    /**
     * Seeded from the clock rather than zero, so a new run does not restart at AP1. AtomicLong
     * keeps ids distinct across threads.
     */
    private static final AtomicLong lastId = new AtomicLong(System.currentTimeMillis());

    /** A new id on each call; it starts with a letter, as AP_TransID is an NCName. */
    public static String getNewTransId() {
        // A start of 1000 gives AP1001, then AP1002.
        return "AP" + lastId.incrementAndGet();
    }
}
