package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * Releases one camera input surface of a {@link Recorder} once the camera is done with it,
 * then lets the recorder finish a pending release.
 */
public final class FrameConsumer implements EventConsumer {
    public final Recorder recorder;
    public final SurfaceTexture texture;
    public final Surface surface;

    public FrameConsumer(Recorder recorder, SurfaceTexture texture, Surface surface) {
        this.recorder = recorder;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        this.texture.setOnFrameAvailableListener(null);
        this.texture.release();
        this.surface.release();
        this.recorder.surfaceCount--;
        this.recorder.notifyReleased();
    }
}
