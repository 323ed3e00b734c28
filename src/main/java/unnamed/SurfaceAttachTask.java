package unnamed;

import android.opengl.EGLContext;
import android.view.Surface;

/**
 * Runs on the live renderer's thread: makes the renderer draw into an encoder's input surface,
 * sharing the camera surface's EGL context. Index 0 is the main encoder's output, 1 the secondary
 * one's.
 */
public final class SurfaceAttachTask implements Runnable {
    public final LiveStreamRenderer renderer;
    public final Surface surface;
    public final int index;

    public SurfaceAttachTask(LiveStreamRenderer renderer, Surface surface, int index) {
        this.renderer = renderer;
        this.surface = surface;
        this.index = index;
    }

    @Override
    public void run() {
        ExportTask output = this.index == 0 ? this.renderer.encodeSurface : this.renderer.previewSurface;
        output.release();
        output.setup(this.renderer.width, this.renderer.height, this.surface,
                (EGLContext) this.renderer.cameraSurface.eglContext);
    }
}
