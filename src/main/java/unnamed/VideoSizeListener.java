package unnamed;

import android.view.TextureView;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import com.dranotix.dranotix.chat.VideoNoteActivity;

/**
 * Plays a video note into its round frame: once the video size is known the texture is scaled so
 * the video covers the square view (centre crop, ClaimRequestTask 16) instead of being squeezed into it.
 */
public final class VideoSizeListener implements Player.Listener {
    public final TextureView textureView;
    public final VideoNoteActivity activity;

    public VideoSizeListener(TextureView textureView, VideoNoteActivity activity) {
        this.textureView = textureView;
        this.activity = activity;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        if (videoSize.width <= 0 || videoSize.height <= 0) {
            return;
        }
        // The view may not be laid out yet; the transform (ClaimRequestTask 16) is then applied after layout.
        textureView.post(new ClaimRequestTask(16, textureView, videoSize));
    }
}
