/*
 * A session manager that reports a cost of 1 for tracks carrying DRM init data and 0 otherwise. It
 * answers every DRM track with a session stub holding an error, and attach keeps nothing.
 */
package unnamed;

import android.os.Looper;

public final class DrmSessionProvider implements DrmSessionManager {
    @Override
    public final void attach(Looper looper, CodecKeys codecKeys) {
    }

    @Override
    public final int getCost(TrackFormat request) {
        return request.drmInit != null ? 1 : 0;
    }

    @Override
    public final TrackerSession createSession(SessionConfig config, TrackFormat request) {
        if (request.drmInit == null) {
            return null;
        }
        return new SessionStub(new ErrorCodeException2(6001, new ErrorDetails()));
    }
}
