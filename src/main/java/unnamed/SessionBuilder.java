package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A camera stream combination: the streams a capture session is asked to open together, in the
 * order they were added.
 */
public final class SessionBuilder {
    public final List<SessionIntent> streams = new ArrayList<>();
    /**
     * TLS role: a resumable session being cached: the peer it was made with, the cache timeout,
     * the session and the last-accessed time its entries share.
     */
    public String peerName;
    public long timeoutMs;
    /** The session itself (typed Object: the app start reaches this class). */
    public Object session;
    public final java.util.concurrent.atomic.AtomicLong lastAccessed = new java.util.concurrent.atomic.AtomicLong();

    public final void add(SessionIntent intent) {
        streams.add(intent);
    }

    @Override
    public String toString() {
        return streams.toString();
    }
}
