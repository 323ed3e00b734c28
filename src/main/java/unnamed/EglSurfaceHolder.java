package unnamed;

import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import java.util.concurrent.Executor;

/**
 * The output surface the last stage of a video pipeline renders to: its surface info, the EGL
 * display, context and placeholder surface made current to tear an output down, the EGL surface of
 * the current output (pendingDestroy, destroyed when the output is replaced), and the executor its
 * errors are reported on.
 */
public final class EglSurfaceHolder {
    /** The shader program drawing into the output; released before the output is destroyed. */
    public interface Listener {
        void onRelease() throws FrameError;
    }

    public final Executor executor;
    public final EGLDisplay display;
    public final EGLContext eglContext;
    public final EGLSurface eglSurface;
    /** The output rendered to now, or null. */
    public SurfaceInfo info;
    /** An output waiting to be set once a teardown in progress ends; null when none. */
    public SurfaceInfo pendingSurface;
    public EGLSurface pendingDestroy;
    public Listener listener;
    /** Set when the output's size or format changed, so the next frame reconfigures. */
    public boolean changed;

    public EglSurfaceHolder(Executor executor, EGLDisplay display, EGLContext eglContext, EGLSurface eglSurface) {
        this.executor = executor;
        this.display = display;
        this.eglContext = eglContext;
        this.eglSurface = eglSurface;
    }
}
