/*
 * Session manager contract that attaches a looper, creates sessions per format and reports a cost.
 * Its lifecycle calls default to no-ops, and the default result is Response.NONE.
 */
package unnamed;

import android.os.Looper;

public interface DrmSessionManager {
    DrmSessionProvider DEFAULT_FACTORY = new DrmSessionProvider();

    default void initialize() {
    }

    default void release() {
    }

    default Response createDefaultResult(SessionConfig config, TrackFormat request) {
        return Response.NONE;
    }

    TrackerSession createSession(SessionConfig config, TrackFormat request);

    void attach(Looper looper, CodecKeys codecKeys);

    int getCost(TrackFormat request);
}
