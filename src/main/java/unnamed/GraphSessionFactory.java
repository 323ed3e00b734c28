package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens the sessions of a camera graph. Callers hold {@link #lock} while they create a session;
 * once {@link #close() closed} the factory opens none.
 */
public final class GraphSessionFactory {
    public final Object lock = new Object();
    public boolean closed;
    /** The open sessions with the config and id each was opened with. */
    public final Map<SessionHandle, Object[]> sessions = new LinkedHashMap<>();

    /** A new session of config named id. */
    public SessionHandle createSession(GraphConfig config, Duration2 id) {
        synchronized (lock) {
            if (closed) {
                throw new IllegalStateException("CameraGraph is closed");
            }
            SessionHandle session = new SessionHandle();
            sessions.put(session, new Object[]{config, id});
            return session;
        }
    }

    /** Closes the factory and forgets its sessions. */
    public void close() {
        synchronized (lock) {
            closed = true;
            sessions.clear();
        }
    }
}
