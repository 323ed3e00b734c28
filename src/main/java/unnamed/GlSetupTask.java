package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs on the live renderer's thread when it starts: makes the external texture the camera draws
 * into (width x height), listens for its frames, and marks the renderer running.
 */
public final class GlSetupTask implements Action2 {
    /** GL_TEXTURE_EXTERNAL_OES. */
    private static final int TEXTURE_EXTERNAL = 36197;

    public final LiveStreamRenderer renderer;
    public final int width;
    public final int height;

    public GlSetupTask(LiveStreamRenderer renderer, int width, int height) {
        this.renderer = renderer;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke() {
        LiveStreamRenderer r = this.renderer;
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(TEXTURE_EXTERNAL, textures[0]);
        GLES20.glTexParameteri(TEXTURE_EXTERNAL, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(TEXTURE_EXTERNAL, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(TEXTURE_EXTERNAL, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(TEXTURE_EXTERNAL, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        TextureInput input = (TextureInput) r.refresher.textureInput;
        input.textureId = textures[0];
        SurfaceTexture texture = new SurfaceTexture(textures[0]);
        texture.setDefaultBufferSize(Math.max(this.width, 1), Math.max(this.height, 1));
        texture.setOnFrameAvailableListener(r);
        input.surfaceTexture = texture;
        input.surface = new Surface(texture);
        ((AtomicBoolean) r.refresher.active).set(true);
        r.running.set(true);
        return KotlinUnit.INSTANCE;
    }
}
