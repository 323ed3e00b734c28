/*
 * Adapts platform volume requests for a media session. The constructor passes the volume control
 * type, maximum volume and current volume to VolumeProvider. Each request is handed to the host's
 * event as a VolumeKeyRunnable through AtomTypeNames.postOrRun with the host's handler.
 */
package unnamed;

import android.media.VolumeProvider;
import android.os.Handler;

public final class VolumeProviderBridge extends VolumeProvider {
    public final SessionVolumeHost host;

    public VolumeProviderBridge(SessionVolumeHost host2, int i, int i2, int i3) {
        super(i, i2, i3);
        this.host = host2;
    }

    @Override
    public final void onAdjustVolume(int i) {
        SessionVolumeHost host2 = this.host;
        Handler handler = host2.handler;
        Event event = host2.event;
        // The final argument is 1 for an adjustment by direction and 0 for an absolute set in
        // onSetVolumeTo; otherwise the two paths are the same.
        AtomTypeNames.postOrRun(handler, new VolumeKeyRunnable(event, i, 1));
    }

    @Override
    public final void onSetVolumeTo(int i) {
        SessionVolumeHost host2 = this.host;
        Handler handler = host2.handler;
        Event event = host2.event;
        AtomTypeNames.postOrRun(handler, new VolumeKeyRunnable(event, i, 0));
    }
}
