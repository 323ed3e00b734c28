package unnamed;

import android.graphics.Matrix;
import android.view.TextureView;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import com.dranotix.dranotix.chat.VideoNoteActivity;

/**
 * Plays a video note into its round frame: once the video size is known the texture is scaled so
 * the video covers the view (centre crop) instead of being squeezed into it.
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
        float videoAspect = videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height;
        // The view may not be laid out yet; the transform is then applied after layout.
        textureView.post(() -> applyCrop(videoAspect));
    }

    private void applyCrop(float videoAspect) {
        int viewWidth = textureView.getWidth();
        int viewHeight = textureView.getHeight();
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        float viewAspect = viewWidth / (float) viewHeight;
        // The longer side of the video overflows the view; for a 16:9 video in a square view the
        // width is stretched 1.78 times around the centre.
        float scaleX = videoAspect > viewAspect ? videoAspect / viewAspect : 1.0f;
        float scaleY = videoAspect > viewAspect ? 1.0f : viewAspect / videoAspect;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, viewWidth / 2.0f, viewHeight / 2.0f);
        textureView.setTransform(matrix);
    }
}
