package unnamed;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

/**
 * Helpers for the GL calls of the frame renderers: textures, bitmaps and error checks.
 */
public final class GlUtils {
    private GlUtils() {
    }

    public static float[] createIdentityMatrix() {
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        return matrix;
    }

    /** Throws when GL has recorded errors since the last check; all of them are read. */
    public static void checkGlError() throws GlException {
        StringBuilder message = null;
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            if (message == null) {
                message = new StringBuilder("glError: ");
            } else {
                message.append(", ");
            }
            message.append("0x").append(Integer.toHexString(error));
        }
        if (message != null) {
            throw new GlException(message.toString());
        }
    }

    /** A new 2D texture with linear filtering, clamped at the edges. */
    public static int createTexture() throws GlException {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        checkGlError();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError();
        return ids[0];
    }

    /** Uploads the bitmap's pixels into the 2D texture textureId. */
    public static void loadBitmapIntoTexture(int textureId, Bitmap bitmap) throws GlException {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        checkGlError();
    }

    /** Binds the texture: an external (camera) texture when external is set, else a 2D one. */
    public static void bindTexture(int textureId, boolean external) {
        GLES20.glBindTexture(external ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D, textureId);
    }

    /** Keeps the thread's context current on display with no surface bound. */
    public static void makeCurrent(EGLDisplay display) {
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.eglGetCurrentContext());
    }

    /** Throws with message when EGL recorded an error in its last call. */
    public static void checkError(String message) throws GlException {
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) {
            throw new GlException(message + ", error code: 0x" + Integer.toHexString(error));
        }
    }

    /** Binds framebuffer (0: the current surface) and sets a viewport of width x height. */
    public static void setDefaults(int framebuffer, int width, int height) throws GlException {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        checkGlError();
        GLES20.glViewport(0, 0, width, height);
        checkGlError();
    }

    /** Destroys the EGL surface on display. */
    public static void destroySurface(EGLDisplay display, EGLSurface surface) throws GlException {
        if (surface == null || surface == EGL14.EGL_NO_SURFACE) {
            return;
        }
        if (!EGL14.eglDestroySurface(display, surface)) {
            checkError("Error destroying surface");
        }
    }

    /** Reads and drops every GL error recorded so far. */
    public static void clearGlError() {
        while (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
        }
    }
}
