/*
 * Fills the renderer's shared refresher state in one pass. It first makes an external texture
 * wrapped in a SurfaceTexture and Surface for camera input. It then builds the camera shader
 * program, a full-screen quad and an offscreen RGBA framebuffer, followed by the plain program for
 * the shader. Last it gives the overlay its size. The active and running flags are set only after
 * all of this is in place.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import com.dranotix.meetup.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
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
        // External textures allow only clamp-to-edge wrapping.
        GLES20.glBindTexture(TEXTURE_EXTERNAL, textures[0]);
        GLES20.glTexParameteri(TEXTURE_EXTERNAL, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(TEXTURE_EXTERNAL, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(TEXTURE_EXTERNAL, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(TEXTURE_EXTERNAL, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        TextureInput input = (TextureInput) r.refresher.textureInput;
        input.textureId = textures[0];
        SurfaceTexture texture = new SurfaceTexture(textures[0]);
        // Sizes of zero or below become 1, so a 0 x 720 request gives a 1 x 720 buffer.
        texture.setDefaultBufferSize(Math.max(this.width, 1), Math.max(this.height, 1));
        // The renderer itself is called as each new camera frame arrives.
        texture.setOnFrameAvailableListener(r);
        input.surfaceTexture = texture;
        input.surface = new Surface(texture);
        // The camera frame is drawn into an offscreen width x height framebuffer, whose colour
        // texture the outputs then draw.
        input.width = Math.max(this.width, 1);
        input.height = Math.max(this.height, 1);
        input.program = ShaderUtils.createProgram(ShaderUtils.loadRawText(r.activity, R.raw.simple_vertex),
                ShaderUtils.loadRawText(r.activity, R.raw.camera_fragment));
        // mvpHandle and textureHandle hold the vertex attribute locations of aPosition and
        // aTextureCoord. positionHandle and texCoordHandle hold the uniform locations of
        // uMVPMatrix and uSTMatrix. -1 means the program has no such name.
        input.mvpHandle = GLES20.glGetAttribLocation(input.program, "aPosition");
        input.textureHandle = GLES20.glGetAttribLocation(input.program, "aTextureCoord");
        input.positionHandle = GLES20.glGetUniformLocation(input.program, "uMVPMatrix");
        input.texCoordHandle = GLES20.glGetUniformLocation(input.program, "uSTMatrix");
        Matrix.setIdentityM(input.transformMatrix, 0);
        Matrix.setIdentityM(input.texMatrix, 0);
        // Four corners of five floats each, x, y, z then u, v: (-1,-1) takes texture (0,0) and
        // (1,1) takes (1,1), covering the whole viewport.
        float[] quad = {-1f, -1f, 0f, 0f, 0f, 1f, -1f, 0f, 1f, 0f, -1f, 1f, 0f, 0f, 1f, 1f, 1f, 0f, 1f, 1f};
        // 20 floats of 4 bytes make an 80-byte direct buffer in native order. put leaves the
        // position at 20, so it is reset to 0 for reading.
        input.vertexBuffer = ByteBuffer.allocateDirect(quad.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        input.vertexBuffer.put(quad).position(0);
        int[] frameTextures = new int[1];
        ShaderUtils.generateTextures(1, false, frameTextures);
        input.frameTexture = frameTextures[0];
        // Passing null allocates width x height RGBA storage with no pixels, on whichever 2D
        // texture is bound at this point.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, input.width, input.height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        int[] framebuffers = (int[]) input.framebuffer.ids;
        GLES20.glGenFramebuffers(1, framebuffers, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                input.frameTexture, 0);
        // Binding 0 restores the default framebuffer, so later drawing does not land in the
        // offscreen one unless it is bound again.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        ((ShaderProgram) r.refresher.shader).program = ShaderUtils.createProgram(
                ShaderUtils.loadRawText(r.activity, R.raw.simple_vertex), ShaderUtils.loadRawText(r.activity, R.raw.simple_fragment));
        OverlayRenderer overlay = (OverlayRenderer) r.refresher.overlay;
        overlay.width = input.width;
        overlay.height = input.height;
        ((AtomicBoolean) r.refresher.active).set(true);
        r.running.set(true);
        return KotlinUnit.INSTANCE;
    }
}
