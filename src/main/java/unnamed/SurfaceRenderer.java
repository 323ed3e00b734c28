package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The GL side of a camera surface processor: the EGL display and context, the external texture
 * the camera writes into, and one EGL window surface per output surface. apply sets it up for a
 * dynamic range; every call runs on the GL thread.
 */
public class SurfaceRenderer {
    public boolean running;
    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    public EGLContext context;
    public EGLConfig config;
    /** The texture the camera frames arrive in. */
    public int textureId;
    /** Same as {@link #textureId}. */
    public int textureHandle;
    public DynamicRangeProfile dynamicRange;
    /** EGL surfaces of the output surfaces. */
    public final Map<Surface, EGLSurface> outputs = new LinkedHashMap<>();
    /** The output surface drawn to now, or null. */
    public Surface current;

    /** Sets up EGL and the camera texture for the given dynamic range. */
    public void apply(DynamicRangeProfile dynamicRange) {
        Checks.checkState(this.running, false);
        this.dynamicRange = dynamicRange;
        this.display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(this.display, version, 0, version, 1);
        int[] attribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT | EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGL14.eglChooseConfig(this.display, attribs, 0, configs, 0, 1, count, 0);
        this.config = configs[0];
        int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        this.context = EGL14.eglCreateContext(this.display, this.config, EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
        EGL14.eglMakeCurrent(this.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, this.context);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        this.textureId = textures[0];
        GlUtils.bindTexture(this.textureId, true);
        this.textureHandle = this.textureId;
        this.running = true;
    }

    /** Draws into surface from now on, creating its EGL surface on first use. */
    public void setOutputSurface(Surface surface) {
        Checks.checkState(this.running, true);
        EGLSurface eglSurface = this.outputs.get(surface);
        if (eglSurface == null) {
            eglSurface = EGL14.eglCreateWindowSurface(this.display, this.config, surface, new int[]{EGL14.EGL_NONE}, 0);
            this.outputs.put(surface, eglSurface);
        }
        EGL14.eglMakeCurrent(this.display, eglSurface, eglSurface, this.context);
        this.current = surface;
    }

    /** Stops drawing into surface and lets its EGL surface go; unbind first when it is current. */
    public void detachSurface(Surface surface, boolean unbindCurrent) {
        EGLSurface eglSurface = this.outputs.remove(surface);
        if (eglSurface == null) {
            return;
        }
        if (unbindCurrent && surface == this.current) {
            GlUtils.makeCurrent(this.display);
            this.current = null;
        }
        EGL14.eglDestroySurface(this.display, eglSurface);
    }
}
