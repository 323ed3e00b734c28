package unnamed;

import android.media.session.MediaSession;

/** A session's token as controllers get it, over the platform token. */
public final class SessionToken {
    public final MediaSession.Token platformToken;

    public SessionToken(MediaSession.Token platformToken) {
        this.platformToken = platformToken;
    }
}
