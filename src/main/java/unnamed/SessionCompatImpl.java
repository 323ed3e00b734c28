package unnamed;

import android.media.session.MediaSession;

/** The platform media session behind a SessionCompat, and its token. */
public final class SessionCompatImpl {
    public final MediaSession session;
    public final SessionToken token;

    public SessionCompatImpl(MediaSession session) {
        this.session = session;
        this.token = new SessionToken(session.getSessionToken());
    }
}
