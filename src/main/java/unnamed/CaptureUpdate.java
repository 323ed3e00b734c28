package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

/**
 * A player event telling each listener the video's new size (Player.EVENT_VIDEO_SIZE_CHANGED).
 */
public final class CaptureUpdate implements ValueSink {
    public final VideoSize size;

    public CaptureUpdate(VideoSize size) {
        this.size = size;
    }

    @Override
    public void accept(Object listener) {
        if (listener instanceof Player.Listener) {
            ((Player.Listener) listener).onVideoSizeChanged(this.size);
        }
    }
}
