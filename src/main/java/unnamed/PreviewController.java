package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A camera surface processor: the camera writes into input surfaces made on the renderer's
 * texture, and each frame is drawn to the output surfaces. All work runs on the GL thread of
 * frameHandler. Once closed and the last input surface is released, everything is let go.
 */
public final class PreviewController implements SurfaceTexture.OnFrameAvailableListener {
    public final Handler frameHandler;
    public final EglContext eglContext;
    public final SurfaceRenderer renderer = new SurfaceRenderer();
    /** Same as {@link #renderer}. */
    public final SurfaceRenderer surfaceState = this.renderer;
    /** Same as {@link #renderer}; set up by apply(dynamic range). */
    public final SurfaceRenderer delegate = this.renderer;
    /** Output surfaces by their output. */
    public final Map outputSurfaces = new LinkedHashMap();
    /** Same as {@link #outputSurfaces}. */
    public final Map surfaces = this.outputSurfaces;
    public final List<FrameListener> frameListeners = new ArrayList<>();
    /** Input surfaces handed to the camera and not yet released. */
    public int surfaceCount;
    public boolean isClosed;

    public PreviewController(Handler glHandler) {
        this.frameHandler = glHandler;
        this.eglContext = new EglContext(glHandler);
    }

    /** An input surface was released: once closed and none is left, everything goes. */
    public void notifyReleased() {
        if (!this.isClosed || this.surfaceCount > 0) {
            return;
        }
        releaseAll(this.outputSurfaces, this.renderer, this.frameHandler);
    }

    /**
     * Closes each output, detaches its surface from renderer, stops renderer and quits the GL
     * thread of frameHandler (Recorder lets go the same way).
     */
    static void releaseAll(Map outputSurfaces, SurfaceRenderer renderer, Handler frameHandler) {
        for (Object output : outputSurfaces.keySet()) {
            ((ListenableOutputSurface) output).close();
        }
        for (Object surface : outputSurfaces.values()) {
            renderer.detachSurface((Surface) surface, true);
        }
        outputSurfaces.clear();
        renderer.running = false;
        frameHandler.getLooper().quitSafely();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        if (this.isClosed) {
            return;
        }
        surfaceTexture.updateTexImage();
        long timestampNs = surfaceTexture.getTimestamp();
        for (FrameListener listener : this.frameListeners) {
            listener.onFrame(timestampNs);
        }
    }
}
