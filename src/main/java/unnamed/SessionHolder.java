package unnamed;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;

/**
 * Holds the platform-side session a media session mirrors itself to: a SessionCompat, or (browser
 * service role) a platform MediaSession made here from a tag and session extras.
 */
public abstract class SessionHolder {
    public final SessionCompat sessionCompat;
    /** Browser-service role: the platform session. */
    public final MediaSession session;

    public SessionHolder(SessionCompat sessionCompat) {
        this.sessionCompat = sessionCompat;
        this.session = null;
    }

    public SessionHolder(Context context, Bundle sessionInfo, String tag) {
        this.sessionCompat = null;
        this.session = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new MediaSession(context, tag, sessionInfo) : new MediaSession(context, tag);
    }

    /** The controller whose call is being handled now. */
    public abstract ControllerInfo getCallingInfo();

    /** Told when the current controller changes. */
    public abstract void onControllerChanged(ControllerInfo controller);
}
