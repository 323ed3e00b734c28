/*
 * Turns bitmaps supplied by a subclass through loadBitmap into one GL texture, uploading again
 * only when a different Bitmap object or a new generation id appears. The texture is created on
 * the first upload and deleted by release, which resets textureId to -1 so the next getTextureId
 * call creates a fresh one. Calls need a current GL context on the calling thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;

public abstract class BitmapTexture {
    public static final int DEFAULT_MODE;

    public final float[] transform;
    /**
     * -1 means no texture has been created yet.
     */
    public int textureId = -1;
    public Bitmap bitmap;
    /**
     * Bitmap.getGenerationId changes when the same Bitmap's pixels are modified, so comparing it
     * catches in-place edits as well as new objects.
     */
    public int generationId;

    static {
        DEFAULT_MODE = 0;
        GlUtils.createIdentityMatrix();
    }

    public BitmapTexture() {
        float[] matrix = GlUtils.createIdentityMatrix();
        // Flip vertically
        Matrix.scaleM(matrix, 0, 1.0F, -1.0F, 1.0F);
        transform = matrix;
    }

    public void onSetup(Dimensions forPts) {
    }

    public abstract Bitmap loadBitmap(long presentationTimeUs);

    public final int getTextureId(long presentationTimeUs) throws FrameError {
        Bitmap frame = loadBitmap(presentationTimeUs);
        int frameGen = frame.getGenerationId();

        boolean newPixels = (frame != bitmap || frameGen != generationId);
        if (newPixels) {
            bitmap = frame;
            generationId = frameGen;
            try {
                if (this.textureId == -1) {
                    textureId = GlUtils.createTexture();
                }
                GlUtils.loadBitmapIntoTexture(this.textureId, frame);
            } catch (GlException e) {
                throw new FrameError(e);
            }
        }
        return this.textureId;
    }

    public void release() throws FrameError {
        bitmap = null;
        // If deletion raises a GL error, FrameError propagates before textureId is reset.
        if (textureId != -1) {
            try {
                if (false) {
                    throw (GlException) null;
                }
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                GlUtils.checkGlError();
            } catch (GlException e) {
                throw new FrameError(e);
            }
        }
        textureId = -1;
    }
}
