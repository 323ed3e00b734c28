/*
 * Session holder whose getCallingInfo wraps the session's current controller info in a
 * ControllerInfo. Controller changes are ignored.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSessionManager;
import android.os.Bundle;

public class MediaBrowserServiceImpl extends SessionHolder {
    public MediaBrowserServiceImpl(Context context, Bundle pid, String pName) {
        super(context, pid, pName);
    }

    @Override
    public final ControllerInfo getCallingInfo() {
        MediaSessionManager.RemoteUserInfo remoteUserInfo = session.getCurrentControllerInfo();
        return new ControllerInfo(remoteUserInfo);
    }

    @Override
    public final void onControllerChanged(ControllerInfo controller) {
    }
}
