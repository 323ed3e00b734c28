package unnamed;

import android.media.session.MediaSessionManager;
import android.os.Bundle;

import java.util.Objects;

/**
 * One controller connected to a media session: who it is, the library and interface versions it
 * speaks, whether it is trusted, and the callback to reach it (null for a controller the session
 * cannot call back, such as a media button sender or a legacy framework caller).
 */
public final class ControllerInfo {
    public final RemoteUser remoteUser;
    public final int libraryVersion;
    public final int interfaceVersion;
    public final boolean trusted;
    public final BinderCallback callback;
    public final Bundle connectionHints;

    public ControllerInfo(RemoteUser remoteUser, int libraryVersion, int interfaceVersion, boolean trusted,
                          BinderCallback callback, Bundle connectionHints) {
        this.remoteUser = remoteUser;
        this.libraryVersion = libraryVersion;
        this.interfaceVersion = interfaceVersion;
        this.trusted = trusted;
        this.callback = callback;
        this.connectionHints = connectionHints;
    }

    /** A legacy caller the framework reports: versions unknown (0), untrusted, no callback. */
    public ControllerInfo(MediaSessionManager.RemoteUserInfo info) {
        this(new RemoteUser(info.getPid(), info.getPackageName(), info.getUid()), 0, 0, false, null, Bundle.EMPTY);
    }

    /** Controllers with a callback are the same when their callbacks are; others by remote user. */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ControllerInfo)) {
            return false;
        }
        ControllerInfo that = (ControllerInfo) other;
        if (callback != null || that.callback != null) {
            return Objects.equals(callback, that.callback);
        }
        return remoteUser.equals(that.remoteUser);
    }

    @Override
    public int hashCode() {
        return Objects.hash(callback, remoteUser);
    }
}
