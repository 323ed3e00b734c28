/*
 * Releases a preview surface and its texture once a result arrives, ignoring the result itself. It
 * first clears the request's pending surface and texture under the request's lock. It then frees
 * both native objects, lowers the controller's surface count and notifies the controller.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaser implements ResultConsumer {
    public final PreviewController owner;
    public final SurfaceRequest state;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceReleaser(PreviewController previewController, SurfaceRequest surfaceRequest, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = previewController;
        this.state = surfaceRequest;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        PreviewController previewController = this.owner;
        SurfaceRequest surfaceRequest = this.state;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        Surface surface = this.surface;
        synchronized (surfaceRequest.lock) {
            surfaceRequest.pendingSurface = null;
            surfaceRequest.pendingSurfaceTexture = null;
        }
        // The frame listener is detached before release, so no further frame callbacks are routed
        // to the released texture.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        previewController.surfaceCount--;
        previewController.notifyReleased();
    }
}
