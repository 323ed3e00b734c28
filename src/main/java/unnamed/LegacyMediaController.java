package unnamed;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A controller of a legacy session: builds its state from the compat controller and leaves it in
 * pendingInfo for the controller's thread to pick up.
 */
public final class LegacyMediaController {
    public final AtomicReference<Bundle> pendingInfo = new AtomicReference<>();
    /** The state last taken in; null before the first. */
    public Bundle lastInfo;

    /**
     * The state of the compat controller: playback state, position and title; a value the
     * controller does not have is taken from last.
     */
    public Bundle buildInfo(FormatHolder compat, Bundle last, int reason) {
        MediaController controller = ((ControllerImpl) compat.impl).controller;
        Bundle info = last != null ? new Bundle(last) : new Bundle();
        PlaybackState state = controller.getPlaybackState();
        if (state != null) {
            info.putInt("state", state.getState());
            info.putLong("position", state.getPosition());
        }
        MediaMetadata metadata = controller.getMetadata();
        if (metadata != null) {
            info.putString("title", metadata.getString(MediaMetadata.METADATA_KEY_TITLE));
        }
        info.putInt("reason", reason);
        return info;
    }
}
