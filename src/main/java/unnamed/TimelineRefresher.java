package unnamed;

import android.opengl.GLES20;
import android.opengl.Matrix;

import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The content of the editor panel on screen and what builds it, so the panel can be rebuilt after a
 * change. Kind 23 is instead the live renderer's drawing state: whether it is active, the camera
 * texture input, the overlay layers and the program that draws them. Kind 8 is a project save:
 * TaskRunnable9 kind 8 writes project to the drafts of the context in payload.
 */
public final class TimelineRefresher {
    public final LinearLayout container;
    public final Runnable builder;
    private boolean cancelled;
    /** Guards updates applied from other threads. */
    public final Object lock = new Object();

    public final int kind;
    public final Object active;
    public final Object textureInput;
    public final Object layers;
    public final Object shader;
    /** Kind 23: draws the frame for the encoder. */
    public Object overlay;
    /** Kind 23: set once the camera output was swapped this frame, lifted when a window output waits. */
    public boolean blocked;
    /** Kind 8: the Context the project is saved with. */
    public Object payload;
    /** Routing role: the handler route changes are applied on, the routing followed (a RouteHolder) and the audio session (an AudioSessionRef). */
    public Object handler;
    public Object route;
    public Object session;
    /** Progress role: the bar (a View) whose width follows the percentage. */
    public Object target;
    /** Kind 8: the Project to save. */
    public Object project;

    public TimelineRefresher(int kind) {
        this.kind = kind;
        this.container = null;
        this.builder = null;
        this.active = new AtomicBoolean(false);
        this.textureInput = new TextureInput();
        this.layers = new ArrayList();
        this.shader = new ShaderProgram();
        this.overlay = new OverlayRenderer(this);
    }

    public TimelineRefresher(android.content.Context context, Project project) {
        this(8, null, null);
        this.payload = context;
        this.project = project;
    }

    /**
     * Service-starter role (kind 30, one instance): message intents waiting for the messaging
     * service (an ArrayDeque), the service's resolved class name (a String, null until resolved)
     * and whether the app holds WAKE_LOCK (checked once).
     */
    private static TimelineRefresher serviceStarter;
    public Object pendingIntents;
    public Object serviceClassName;
    private Boolean wakeLockGranted;

    private TimelineRefresher(java.util.ArrayDeque pendingIntents) {
        this(30, null, null);
        this.pendingIntents = pendingIntents;
    }

    /** Service-starter role: the one instance. */
    public static synchronized TimelineRefresher getInstance() {
        if (serviceStarter == null) {
            serviceStarter = new TimelineRefresher(new java.util.ArrayDeque());
        }
        return serviceStarter;
    }

    /** Service-starter role: whether the app may hold a wake lock while the service starts. */
    public synchronized boolean hasWakeLockPermission(android.content.Context context) {
        if (wakeLockGranted == null) {
            wakeLockGranted = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        return wakeLockGranted;
    }

    public TimelineRefresher(LinearLayout container, Runnable builder) {
        this(0, container, builder);
    }

    /** A role other than the live renderer's (its drawing state stays null). */
    private TimelineRefresher(int kind, LinearLayout container, Runnable builder) {
        this.kind = kind;
        this.container = container;
        this.builder = builder;
        this.active = null;
        this.textureInput = null;
        this.layers = null;
        this.shader = null;
    }

    /** Sheet-registry role: the callback told of changes, and the factory of the sheets' views. */
    public CallbackAdapter callback;
    public ViewFactory factory;
    /** Sheet-registry role: sheets attached, and sheets waiting for their views. */
    public java.util.Set registered;
    public java.util.Set pending;

    /**
     * Crypto role: what a biometric authentication unlocked, one of a cipher, a signature, a MAC or
     * (API 30 and up) an identity credential; the others are null.
     */
    public javax.crypto.Cipher cipher;
    public java.security.Signature signature;
    public javax.crypto.Mac mac;
    public android.security.identity.IdentityCredential identityCredential;

    /** Crypto role: a cipher unlocked. */
    public TimelineRefresher(javax.crypto.Cipher cipher) {
        this();
        this.cipher = cipher;
    }

    /** Sheet-registry role: filled in by its owner, then attached to it. */
    public TimelineRefresher() {
        this(0, null, null);
    }

    /** Sheet-registry role: registers sheet; it waits in pending until its view is made. */
    public void attach(BaseSheet sheet) {
        if (registered.add(sheet)) {
            pending.add(sheet);
        }
    }

    /** Clears the panel and builds it again from the current project, unless it was cancelled. */
    public void refresh() {
        if (cancelled) {
            return;
        }
        container.removeAllViews();
        builder.run();
    }

    /** Suspending form of refresh: rebuilds the panel and completes at once, not suspending. */
    public Object scheduleResume(Continuation continuation) {
        refresh();
        return KotlinUnit.INSTANCE;
    }

    /** Stops rebuilding the panel, for example while a render runs and the panel is closing. */
    public void cancel() {
        cancelled = true;
    }

    /** Kind 23: see {@link #blocked}. */
    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * Kind 23: draws the camera frame (the texture input's framebuffer colour) with the shader
     * program onto the current surface, width x height (0 keeps the viewport), mirrored when flipX.
     */
    public void draw(int width, int height, boolean flipX) {
        TextureInput input = (TextureInput) this.textureInput;
        int program = ((ShaderProgram) this.shader).program;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        if (width > 0 && height > 0) {
            GLES20.glViewport(0, 0, width, height);
        }
        GLES20.glUseProgram(program);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        float[] mvp = new float[16];
        Matrix.setIdentityM(mvp, 0);
        if (flipX) {
            Matrix.scaleM(mvp, 0, -1f, 1f, 1f);
        }
        float[] st = new float[16];
        Matrix.setIdentityM(st, 0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int coord = GLES20.glGetAttribLocation(program, "aTextureCoord");
        input.vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, 20, input.vertexBuffer);
        GLES20.glEnableVertexAttribArray(position);
        input.vertexBuffer.position(3);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 20, input.vertexBuffer);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvp, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uSTMatrix"), 1, false, st, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, input.frameTexture);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        ShaderUtils.deleteIds(new int[]{position, coord});
    }

    /** Applies update, then rebuilds the panel (unless cancelled). */
    public void applyUpdate(PendingUpdate update) {
        update.change.run();
        refresh();
    }

    /** Sync role: suspending wait, re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    public Object awaitSync(AwaitSyncContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
