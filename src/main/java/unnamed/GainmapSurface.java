package unnamed;

import android.opengl.GLES20;

/** A GL texture a frame is drawn from: its texture id, framebuffer id (-1: none) and size. */
public final class GainmapSurface {
    public final int textureId;
    public final int fboId;
    public final int width;
    public final int height;

    public GainmapSurface(int textureId, int fboId, int width, int height) {
        this.textureId = textureId;
        this.fboId = fboId;
        this.width = width;
        this.height = height;
    }

    /** Deletes the texture and, when there is one, the framebuffer. */
    public void release() throws GlException {
        if (this.textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
        }
        if (this.fboId != -1) {
            GLES20.glDeleteFramebuffers(1, new int[]{this.fboId}, 0);
        }
        GlUtils.checkGlError();
    }

    /** Same as release; a GL failure is reported as a frame error. */
    public void stop() throws FrameError {
        try {
            release();
        } catch (GlException e) {
            throw FrameError.from(-9223372036854775807L, e);
        }
    }
}
