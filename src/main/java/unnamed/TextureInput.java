package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.nio.FloatBuffer;

/**
 * The camera's input to the live renderer: an external texture, the SurfaceTexture the camera
 * draws into and a Surface over it, and the program that draws it into an offscreen framebuffer
 * (width x height, its colour in frameTexture) with its attribute and uniform locations.
 */
public final class TextureInput {
    /** A GL framebuffer: its id in ids[0]. */
    public static final class Framebuffer {
        public final Object ids = new int[1];
    }

    public int program;
    public int textureId;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final Framebuffer framebuffer = new Framebuffer();
    /** The 2D texture the framebuffer draws into. */
    public int frameTexture;
    public int width;
    public int height;
    /** The SurfaceTexture's transform, read each frame. */
    public final float[] texMatrix = new float[16];
    /** The vertex transform (identity). */
    public final float[] transformMatrix = new float[16];
    /** A full-screen quad: per vertex x, y, z then u, v. */
    public FloatBuffer vertexBuffer;
    /** Attribute locations: aPosition and aTextureCoord. */
    public int mvpHandle;
    public int textureHandle;
    /** Uniform locations: uMVPMatrix and uSTMatrix. */
    public int positionHandle;
    public int texCoordHandle;
}
