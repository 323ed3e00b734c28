package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispatches DRM session events of one media period to its registered listeners. sessionId is the
 * window index and sessionOptions the media period id the events are about.
 */
public final class SessionConfig {
    public final CopyOnWriteArrayList listeners;
    public final int sessionId;
    public final Object sessionOptions;

    public SessionConfig(CopyOnWriteArrayList listeners, int sessionId, Object sessionOptions) {
        this.listeners = listeners;
        this.sessionId = sessionId;
        this.sessionOptions = sessionOptions;
    }
}
