package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

import java.util.ArrayList;
import java.util.List;

/** Makes the EGL contexts of a video pipeline and lets them go on release. */
public class GlContextHolder {
    public final List<EGLContext> contexts = new ArrayList<>();

    /** The default EGL display. */
    public static EGLDisplay current() {
        return EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
    }

    /** Destroys every context made on display. */
    public void release(EGLDisplay display) {
        for (EGLContext context : this.contexts) {
            EGL14.eglDestroyContext(display, context);
        }
        this.contexts.clear();
    }
}
