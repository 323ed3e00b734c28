package unnamed;

import android.app.ProgressDialog;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A job with a kind: 11 is the timeline editor's watermark export (its progress dialog, the
 * screen, the source video and the callback told of the finished file). Other kinds carry the
 * results they still have pending (cancelled together) and the handler their steps post to.
 * Kind 9 is an EGL drawing surface of the live renderer: setup makes an EGL context (sharing
 * another context when given) with a window surface on a Surface, or an off-screen one of the given
 * size, and release tears it down again.
 */
public final class ExportTask implements CaptionDecoder {
    public final int kind;
    public final ProgressDialog dialog;
    public final TimelineEditorActivity activity;
    public final File sourceFile;
    public final ExportCallback callback;
    /** Pending results by key, each cancelable; null when there are none. */
    public ResultMap results;
    /** Work-initializer role: the event store (a LogStore) and the scheduler (a RequestMetadataBuilder) its pending events are given to. */
    public Object store;
    public Object scheduler;
    /** Where the job's steps are posted. */
    public Poster executor;
    /** The vobsub decoder's initData (the track's palette and size). */
    public java.util.List initData;

    /** Kind 9: set once setup succeeded, cleared by release. */
    public final AtomicBoolean ready = new AtomicBoolean(false);
    /** Kind 9: raised when a new frame is waiting to be drawn. */
    public final AtomicBoolean signaled = new AtomicBoolean(false);
    /** Kind 9: the EGLContext made by setup; null before. */
    public Object eglContext;
    /** Kind 9: the EGLDisplay and EGLSurface made by setup (EGL_NO_DISPLAY / EGL_NO_SURFACE before). */
    public EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    public EGLSurface surface = EGL14.EGL_NO_SURFACE;

    public ExportTask(int kind) {
        this(null, null, null, null, kind);
    }

    /**
     * The subtitle decoder of application/vobsub (kind 1, with the track's initData) and, as
     * ExportTask(0), of application/pgs.
     */
    public ExportTask(java.util.List initData) {
        this(null, null, null, null, 1);
        this.initData = initData;
    }

    public ExportTask(ProgressDialog dialog, TimelineEditorActivity activity, File sourceFile, ExportCallback callback, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
        this.sourceFile = sourceFile;
        this.callback = callback;
    }

    /**
     * Kind 9: whether setup has made the context and surface; when it has, they are made current
     * on this thread, so the GL calls that follow draw into this surface.
     */
    public final boolean isReady() {
        if (!this.ready.get()) {
            return false;
        }
        return EGL14.eglMakeCurrent(this.display, this.surface, this.surface, (EGLContext) this.eglContext);
    }

    /** Kind 9: shows what was drawn into the surface. */
    public final void swapBuffers() {
        EGL14.eglSwapBuffers(this.display, this.surface);
    }

    /**
     * Kind 9: makes an OpenGL ES 2 context, sharing shared when it is not null, and a surface
     * drawing to surface, or an off-screen width x height surface when surface is null.
     */
    public final void setup(int width, int height, Surface surface, EGLContext shared) {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new RuntimeException("unable to initialize EGL14");
        }
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, surface == null ? EGL14.EGL_PBUFFER_BIT : EGL14.EGL_WINDOW_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
            throw new RuntimeException("unable to find an RGBA8888 EGL config");
        }
        EGLContext context = EGL14.eglCreateContext(display, configs[0], shared != null ? shared : EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        EGLSurface drawSurface = surface != null
                ? EGL14.eglCreateWindowSurface(display, configs[0], surface, new int[]{EGL14.EGL_NONE}, 0)
                : EGL14.eglCreatePbufferSurface(display, configs[0],
                        new int[]{EGL14.EGL_WIDTH, Math.max(width, 1), EGL14.EGL_HEIGHT, Math.max(height, 1), EGL14.EGL_NONE}, 0);
        this.display = display;
        this.surface = drawSurface;
        this.eglContext = context;
        this.ready.set(true);
    }

    /** Kind 9: destroys the surface and context; a surface that was never set up is left alone. */
    public final void release() {
        if (this.display != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(this.display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroySurface(this.display, this.surface);
            EGL14.eglDestroyContext(this.display, (EGLContext) this.eglContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(this.display);
        }
        this.display = EGL14.EGL_NO_DISPLAY;
        this.surface = EGL14.EGL_NO_SURFACE;
        this.eglContext = null;
        this.ready.set(false);
    }

    // Script-scope role: the evaluator (a CodeEvaluator) the scope's nodes go through, the scope it
    // was made in, and the variables defined in it.
    public Object evaluator;
    public ExportTask parentScope;
    public final java.util.HashMap<String, JsValue> variables = new java.util.HashMap<>();

    /** A new scope inside this one, with the same evaluator. */
    public final ExportTask createChild() {
        ExportTask child = new ExportTask(this.kind);
        child.parentScope = this;
        child.evaluator = this.evaluator;
        return child;
    }

    /** Defines name in this scope as value, replacing an earlier definition here. */
    public final void define(String name, JsValue value) {
        this.variables.put(name, value);
    }

    // Paging role: the scope its loads run in and the binder (an ObserverBinder) of the adapter it feeds.
    public SimplePool pagingScope;
    public Object binder;

    /** Data-store role: the queue (an EventChannel) of updates waiting to run, each a ScopeHolder. */
    public Object queue;

    public ExportTask(SimplePool scope, Object binder) {
        this(null, null, null, null, 0);
        this.pagingScope = scope;
        this.binder = binder;
    }
}
