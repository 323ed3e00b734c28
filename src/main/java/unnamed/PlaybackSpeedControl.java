/*
 * Passes a playback speed on to the MediaController.TransportControls held as target, rejecting
 * zero through Logger2.fail instead of passing it.
 */
package unnamed;

import android.media.session.MediaController;

public final class PlaybackSpeedControl extends TypedDelegate {

    public PlaybackSpeedControl(int kind, Object delegate) {
        super(kind, delegate);
    }

    @Override
    public final void setPlaybackSpeed2(float speed) {
        if (speed != 0.0F) {
            ((MediaController.TransportControls) this.target).setPlaybackSpeed(speed);
        } else {
            Logger2.fail("speed must not be zero");
        }
    }
}
