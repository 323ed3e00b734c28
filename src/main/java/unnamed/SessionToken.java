package unnamed;

import android.media.session.MediaSession;

/** A session's token as controllers get it, over the platform token. */
public final class SessionToken {
    public final MediaSession.Token platformToken;

    public SessionToken(MediaSession.Token platformToken) {
        this(0, 0, 0, null, null, null, platformToken);
    }

    public final int uid;
    public final int libraryVersion;
    public final int interfaceVersion;
    public final String packageName;
    public final android.os.IInterface sessionBinder;
    public final android.os.Bundle extras;

    /** The token of an accepted connection: the session's uid, versions, package, binder and extras. */
    public SessionToken(int uid, int libraryVersion, int interfaceVersion, String packageName,
            android.os.IInterface sessionBinder, android.os.Bundle extras, MediaSession.Token platformToken) {
        this.uid = uid;
        this.libraryVersion = libraryVersion;
        this.interfaceVersion = interfaceVersion;
        this.packageName = packageName;
        this.sessionBinder = sessionBinder;
        this.extras = extras;
        this.platformToken = platformToken;
    }

    /** The session's extra binder (its binder when it is a RemoteService); null when it has none. */
    public RemoteService getExtraBinder() {
        return sessionBinder instanceof RemoteService ? (RemoteService) sessionBinder : null;
    }
}
