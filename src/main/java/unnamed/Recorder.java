package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A camera surface processor fed by two cameras (front and back), drawing to its output
 * surfaces on the GL thread of frameHandler. Frames of the back camera drive the drawing.
 */
public final class Recorder implements SurfaceTexture.OnFrameAvailableListener {
    public final Handler frameHandler;
    public final EglContext eglContext;
    public final CameraConfig cameraConfig = new CameraConfig();
    /** Same as {@link #cameraConfig}. */
    public final SurfaceRenderer renderer = this.cameraConfig;
    /** Output surfaces by their output. */
    public final Map outputSurfaces = new LinkedHashMap();
    /** Same as {@link #outputSurfaces}. */
    public final Map surfaces = this.outputSurfaces;
    public SurfaceTexture frontTexture;
    public SurfaceTexture backTexture;
    /** Input surfaces handed to the cameras and not yet released. */
    public int surfaceCount;
    public boolean released;

    public Recorder(Handler glHandler) {
        this.frameHandler = glHandler;
        this.eglContext = new EglContext(glHandler);
    }

    /** Asks for everything to go; done once the last input surface is released. */
    public void release() {
        this.released = true;
        this.eglContext.execute(this::notifyReleased);
    }

    /** Once released and no input surface is left, outputs are closed and the GL thread quits. */
    public void notifyReleased() {
        if (!this.released || this.surfaceCount > 0) {
            return;
        }
        PreviewController.releaseAll(this.outputSurfaces, this.renderer, this.frameHandler);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (this.released) {
            return;
        }
        if (this.frontTexture != null) {
            this.frontTexture.updateTexImage();
        }
        surfaceTexture.updateTexImage();
    }
}
