/*
 * Runs one of two jobs, chosen by taskType, when invoked. Job 0 builds the GL side of a
 * live-stream renderer: a camera program fed by a SurfaceTexture, an offscreen framebuffer with a
 * depth renderbuffer and a color texture, and an overlay program that samples that texture. It
 * then marks the pipeline running and registers the renderer for frame callbacks. Job 1 refreshes
 * two rows of a FeedAdapter, reusing width and height as row positions. The GLES20 calls act on
 * the EGL context current on the calling thread.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.live.GoLiveActivity;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GlSetupCallable implements Action2 {
    public final int taskType;
    public final int width;
    public final Object target;
    public final int height;

    public GlSetupCallable(LiveStreamRenderer liveStreamRenderer, int i, int i2) {
        this.taskType = 0;
        this.target = liveStreamRenderer;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object invoke() {
        VoidResult done = VoidResult.INSTANCE;
        switch (this.taskType) {
            case 0:
                LiveStreamRenderer liveStreamRenderer = (LiveStreamRenderer) this.target;
                liveStreamRenderer.cameraSurface.isReady();
                TimelineRefresher pipeline = liveStreamRenderer.refresher;
                GoLiveActivity context = liveStreamRenderer.activity;
                ShaderProgram overlayRenderer = (ShaderProgram) pipeline.shader;
                TextureInput cameraRenderer = (TextureInput) pipeline.textureInput;
                int i = this.width;
                cameraRenderer.width = i;
                int i2 = this.height;
                cameraRenderer.height = i2;
                // The camera program pairs the shared simple_vertex shader with camera_fragment.
                // Its attribute locations for aPosition and aTextureCoord and its uniform
                // locations for uMVPMatrix and uSTMatrix are stored on the camera renderer.
                int cameraProgram = ShaderUtils.createProgram(ShaderUtils.loadRawText(context, R.raw.simple_vertex),
                        ShaderUtils.loadRawText(context, R.raw.camera_fragment));
                cameraRenderer.program = cameraProgram;
                cameraRenderer.mvpHandle = GLES20.glGetAttribLocation(cameraProgram, "aPosition");
                cameraRenderer.textureHandle = GLES20.glGetAttribLocation(cameraRenderer.program, "aTextureCoord");
                cameraRenderer.positionHandle = GLES20.glGetUniformLocation(cameraRenderer.program, "uMVPMatrix");
                cameraRenderer.texCoordHandle = GLES20.glGetUniformLocation(cameraRenderer.program, "uSTMatrix");
                int[] textures = new int[1];
                ShaderUtils.generateTextures(textures.length, true, textures);
                cameraRenderer.textureId = textures[0];
                // The SurfaceTexture wraps the new texture, so frames written to the Surface made
                // from it land there; its default buffer size is set to width by height.
                SurfaceTexture surfaceTexture = new SurfaceTexture(textures[0]);
                cameraRenderer.surfaceTexture = surfaceTexture;
                surfaceTexture.setDefaultBufferSize(i, i2);
                cameraRenderer.surface = new Surface(cameraRenderer.surfaceTexture);
                FrameBufferSet eglSpec = new FrameBufferSet(1);
                int[] framebufferIds = (int[]) cameraRenderer.framebuffer.ids;
                int[] renderbufferIds = (int[]) eglSpec.renderbuffers;
                int[] textureIds = (int[]) eglSpec.textures;
                GLES20.glGenFramebuffers(1, framebufferIds, 0);
                GLES20.glGenRenderbuffers(1, renderbufferIds, 0);
                // GL_RENDERBUFFER with GL_DEPTH_COMPONENT16 storage gives a width by height depth
                // buffer, which is attached to the framebuffer as GL_DEPTH_ATTACHMENT.
                GLES20.glBindRenderbuffer(36161, renderbufferIds[0]);
                GLES20.glRenderbufferStorage(36161, 33189, i, i2);
                GLES20.glBindFramebuffer(36160, framebufferIds[0]);
                GLES20.glFramebufferRenderbuffer(36160, 36096, 36161, renderbufferIds[0]);
                ShaderUtils.generateTextures(1, false, textureIds);
                cameraRenderer.frameTexture = textureIds[0];
                // GL_TEXTURE_2D storage in GL_RGBA with GL_UNSIGNED_BYTE and null data gives the
                // bound texture width by height uninitialised pixels; that texture then becomes
                // the framebuffer's GL_COLOR_ATTACHMENT0.
                GLES20.glTexImage2D(3553, 0, 6408, i, i2, 0, 6408, 5121, null);
                GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureIds[0], 0);
                int status = GLES20.glCheckFramebufferStatus(36160);
                Handler handler = null;
                // 36053 is GL_FRAMEBUFFER_COMPLETE, and only then is the overlay set up and the
                // pipeline started. Otherwise the status goes to Failures.illegalState and invoke
                // returns null instead of VoidResult.INSTANCE.
                if (status == 36053) {
                    overlayRenderer.width = i;
                    overlayRenderer.height = i2;
                    // The overlay reads the framebuffer's color texture, the same id stored as
                    // frameTexture, so it draws what was rendered offscreen.
                    overlayRenderer.textureId = ((int[]) eglSpec.textures)[0];
                    String vertexSource = ShaderUtils.loadRawText(context, R.raw.simple_vertex);
                    int overlayProgram = ShaderUtils.createProgram(vertexSource, ShaderUtils.loadRawText(context, R.raw.simple_fragment));
                    overlayRenderer.program = overlayProgram;
                    overlayRenderer.positionHandle = GLES20.glGetAttribLocation(overlayProgram, "aPosition");
                    overlayRenderer.texCoordHandle = GLES20.glGetAttribLocation(overlayRenderer.program, "aTextureCoord");
                    overlayRenderer.mvpMatrixHandle = GLES20.glGetUniformLocation(overlayRenderer.program, "uMVPMatrix");
                    overlayRenderer.stMatrixHandle = GLES20.glGetUniformLocation(overlayRenderer.program, "uSTMatrix");
                    overlayRenderer.samplerHandle = GLES20.glGetUniformLocation(overlayRenderer.program, "uSampler");
                    ((AtomicBoolean) pipeline.active).set(true);
                    liveStreamRenderer.running.set(true);
                    // Frame callbacks go to a Handler on glThread's looper when both the thread
                    // and its looper exist; otherwise a null handler is passed.
                    HandlerThread handlerThread = liveStreamRenderer.glThread;
                    if (handlerThread != null) {
                        Looper looper = handlerThread.getLooper();
                        if (looper != null) {
                            handler = new Handler(looper);
                        }
                    }
                    cameraRenderer.surfaceTexture.setOnFrameAvailableListener(liveStreamRenderer, handler);
                    liveStreamRenderer.frameCounter.getClass();
                } else {
                    Failures.illegalState(TextUtil.join("FrameBuffer uncompleted code: ", status));
                    done = null;
                }
                return done;
            default:
                FeedAdapter feedAdapter = (FeedAdapter) this.target;
                int i3 = this.width;
                // Each position is notified only when it falls inside the item list, so -1 or a
                // stale index is skipped; two equal positions notify the same row twice.
                if (i3 >= 0 && i3 < feedAdapter.items.size()) {
                    feedAdapter.notifyItemChanged(i3);
                }
                int i4 = this.height;
                if (i4 >= 0 && i4 < feedAdapter.items.size()) {
                    feedAdapter.notifyItemChanged(i4);
                }
                return done;
        }
    }

    /**
     * Job 1 constructor, in which width and height hold the two row positions.
     */
    public GlSetupCallable(int firstPosition, FeedAdapter feedAdapter, int secondPosition) {
        this.taskType = 1;
        this.width = firstPosition;
        this.target = feedAdapter;
        this.height = secondPosition;
    }
}
