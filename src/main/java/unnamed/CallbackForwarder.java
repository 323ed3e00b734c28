package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

public final class CallbackForwarder implements Player.Listener {
    public final NlePlaybackController controller;

    public CallbackForwarder(NlePlaybackController controller) {
        super();
        this.controller = controller;
    }

    /** Each clip carries its own audio settings: they are applied when playback moves to it. */
    @Override  // androidx.media3.common.Player.Listener
    public final void onMediaItemTransition(MediaItem item, int reason) {
        this.controller.applyClipAudio();
    }
}
