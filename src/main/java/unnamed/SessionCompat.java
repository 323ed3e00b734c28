package unnamed;

import android.media.session.MediaController;
import android.media.session.MediaSession;

/**
 * A platform media session as older controllers see it: impl holds the session and its token;
 * session is the session's own controller (its extras are the session's extras).
 */
public final class SessionCompat {
    public final Object impl;
    public final MediaController session;

    public SessionCompat(MediaSession platformSession) {
        SessionCompatImpl sessionImpl = new SessionCompatImpl(platformSession);
        this.impl = sessionImpl;
        this.session = platformSession.getController();
    }

    public boolean isActive() {
        return ((SessionCompatImpl) impl).session.isActive();
    }
}
