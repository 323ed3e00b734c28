package unnamed;

import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A DRM session manager: opens sessions through its factory on the playback looper. While it is
 * prepared (state above 0) sessions may be acquired ahead of use; those references are kept in
 * {@link #pending} until released.
 */
public final class RequestManager {
    public final DrmSessionManager factory;
    /** How many times it has been prepared and not yet released. */
    public int state;
    /** The playback looper sessions are opened on. */
    public Looper handler;
    /** Sessions acquired ahead of use. */
    public final Set<Requester2> pending = new LinkedHashSet<>();

    public RequestManager(DrmSessionManager factory) {
        this.factory = factory;
    }

    /** Opens the session for request on looper, its events going to events; null when none is needed. */
    public TrackerSession startRequest(Looper looper, SessionConfig events, TrackFormat request, boolean placeholder) {
        this.handler = looper;
        return factory.createSession(events, request);
    }
}
