package unnamed;

import android.view.TextureView;

/**
 * The preview use case: shows the camera stream on a preview surface.
 */
public class PreviewUseCase extends CameraUseCase {
    /** The surface the camera stream is drawn into; null until one is set. */
    public TextureView surface;

    public void setSurfaceProvider(TextureView surface) {
        this.surface = surface;
    }
}
