/*
 * Runs one of twenty-nine numbered actions, or a default action, chosen by type; target and
 * argument are cast to whatever that branch needs. Several branches do blocking network,
 * image-decoding or future work and then hand their results to the main thread by posting another
 * runnable. Branches 2 and 9 chain into new DispatchTask8 instances of types 3 and 10. The whole
 * switch sits in one try block whose catch rethrows any throwable unchanged, so checked exceptions
 * also leave run.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.dranotix.dranotix.chat.ChatDocumentViewerActivity;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.editor.CollageActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * Runs one of several small deferred actions; {@code type} selects the action,
 * {@code target} and {@code argument} are its operands.
 */
public final class DispatchTask8 implements Runnable {
    /**
     * Values 0 to 28 each have their own branch in run; any other value falls to the default
     * branch, which removes a disposable from a registry.
     */
    public final int type;
    /**
     * Cast to a different class in each branch, so a type that does not match its target class
     * fails with ClassCastException when run is called.
     */
    public final Object target;
    public final Object argument;

    public DispatchTask8(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixed to branch 9: the comment text is posted in the background and the result is passed to
     * the callback on the main handler through a type 10 task.
     */
    public DispatchTask8(String commentText, PollSubmitCallback callback) {
        this.type = 9;
        this.argument = commentText;
        this.target = callback;
    }

    @Override
    public final void run() {
        // Everything thrown inside the switch, including checked exceptions from URLEncoder.encode
        // or Future.get, is rethrown as is through rethrow.
        try {
            switch (type) {
                // Downloads the URL into a cache file named "docview_" plus the current
                // milliseconds plus ".pdf", loads its pages, and reports to the activity on the UI
                // thread.
                case 0: {
                    ChatDocumentViewerActivity activity = (ChatDocumentViewerActivity) target;
                    String url = (String) argument;
                    Object downloaded;
                    try {
                        File file = new File(activity.getCacheDir(), "docview_" + System.currentTimeMillis() + ".pdf");
                        InputStream stream = new URL(url).openStream();
                        try {
                            FileOutputStream output = new FileOutputStream(file);
                            // If the copy fails, closeFinally closes the output with the copy
                            // error attached and the error is rethrown; the outer handler closes
                            // the input stream the same way, and the catch below turns the error
                            // into a Failure.
                            try {
                                StreamUtils2.copy(stream, output);
                            } catch (Throwable e) {
                                CloseUtils.closeFinally(output, e);
                                throw e;
                            }
                            output.close();
                        } catch (Throwable e) {
                            CloseUtils.closeFinally(stream, e);
                            throw e;
                        }
                        stream.close();
                        downloaded = file;
                    } catch (Throwable e) {
                        // Wrapping errors in Failure lets the check below turn any download error
                        // into a null file and so choose the error branch.
                        downloaded = new Failure(e);
                    }
                    File file = (File) (downloaded instanceof Failure ? null : downloaded);
                    if (file == null) {
                        // Download failed: only the error runnable is posted, and page loading is
                        // skipped.
                        activity.runOnUiThread(new TaskRunnable9(22, activity));
                    } else {
                        Object pages;
                        try {
                            pages = ChatDocumentViewerActivity.loadPages(file);
                        } catch (Throwable e) {
                            pages = new Failure(e);
                        }
                        // A page-loading error gives a null list, but the file is still passed to
                        // the UI runnable with it.
                        List list = (List) (pages instanceof Failure ? null : pages);
                        activity.runOnUiThread(new DispatchRunnable(list, activity, file));
                    }
                    return;
                }
                // Sets the suggestion list's bottom padding to the layout bottom margin plus the
                // footer height in reply mode, or the header height otherwise, plus
                // extraBottomPadding. For example, margin 16, height 48 and extra 8 give 72.
                case 1: {
                    ChatThreadActivity activity = (ChatThreadActivity) target;
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) argument;
                    boolean replyMode = activity.replyMode;
                    ChatScreenViews binding = activity.binding;
                    View anchor;
                    if (replyMode) {
                        // throw null is reached only if throwUninitialized returns, and then
                        // raises a NullPointerException; the same pattern guards every late-bound
                        // field in this method.
                        if (binding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        anchor = binding.footer;
                    } else {
                        if (binding == null) {
                            Checks.throwUninitialized("binding");
                            throw null;
                        }
                        anchor = binding.headerView;
                    }
                    int height = anchor.getHeight();
                    ChatScreenViews currentBinding = activity.binding;
                    if (currentBinding == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    View suggestionList = currentBinding.suggestionList;
                    int bottom = params.bottomMargin + height + activity.extraBottomPadding;
                    // Only the bottom padding changes; the other three sides are read back and
                    // passed through unchanged.
                    suggestionList.setPadding(suggestionList.getPaddingLeft(), suggestionList.getPaddingTop(),
                            suggestionList.getPaddingRight(), bottom);
                    return;
                }
                // Decodes each URI to a bitmap of at most 1000 by 1000, with hardware bitmaps and
                // caching off. A failed load or a non-BitmapDrawable result adds null, so the list
                // keeps one entry per URI in the same order.
                case 2: {
                    List uris = (List) target;
                    Activity activity = (CollageActivity) argument;
                    Iterable iterable = (Iterable) uris;
                    ArrayList bitmaps = new ArrayList<>(ListUtils.sizeHint(iterable, 10));
                    for (Uri uri : (Iterable<Uri>) iterable) {
                        Object bitmap;
                        try {
                            ImageRequestBuilder builder = new ImageRequestBuilder(activity);
                            builder.data = uri;
                            builder.size(1000, 1000);
                            builder.allowHardware = Boolean.FALSE;
                            builder.cachePolicy = CachePolicy.DISABLED;
                            ImageRequest request = builder.build();
                            // execute runs the request on the calling thread and waits for its
                            // drawable before the loop moves on.
                            Drawable drawable = ImageLoaders.forContext(activity).execute(request).getDrawable();
                            BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
                            bitmap = bitmapDrawable != null ? bitmapDrawable.getBitmap() : null;
                        } catch (Throwable e) {
                            bitmap = new Failure(e);
                        }
                        if (bitmap instanceof Failure) {
                            bitmap = null;
                        }
                        bitmaps.add((Bitmap) bitmap);
                    }
                    // Passes the activity as target and the bitmaps as argument, matching the
                    // casts in branch 3.
                    activity.runOnUiThread(new DispatchTask8(3, activity, bitmaps));
                    return;
                }
                // On the UI thread, hides the loading view, stores the bitmaps as layouts, and
                // gives the collage view its bitmaps before its spec; controls are built last.
                case 3: {
                    CollageActivity activity = (CollageActivity) target;
                    ArrayList list = (ArrayList) argument;
                    View loading = activity.loading;
                    if (loading == null) {
                        Checks.throwUninitialized("loading");
                        throw null;
                    }
                    loading.setVisibility(View.GONE);
                    activity.layouts = list;
                    CollageView view = activity.collageView;
                    if (view == null) {
                        Checks.throwUninitialized("view");
                        throw null;
                    }
                    view.setBitmaps(list);
                    CollageView currentView = activity.collageView;
                    if (currentView == null) {
                        Checks.throwUninitialized("view");
                        throw null;
                    }
                    CollageSpec spec = activity.collageSpec;
                    if (spec == null) {
                        Checks.throwUninitialized("spec");
                        throw null;
                    }
                    currentView.setSpec(spec);
                    activity.buildControls();
                    return;
                }
                // Ends a collage export on the UI thread: the loading view is hidden in both
                // outcomes.
                case 4: {
                    CollageActivity activity = (CollageActivity) target;
                    Uri uri = (Uri) argument;
                    View loading = activity.loading;
                    if (loading == null) {
                        Checks.throwUninitialized("loading");
                        throw null;
                    }
                    loading.setVisibility(View.GONE);
                    // A null URI keeps the activity open and shows a short toast.
                    if (uri == null) {
                        Toast.makeText(activity, "Couldn't build the collage.", Toast.LENGTH_SHORT).show();
                    } else {
                        // Result code -1 is Activity.RESULT_OK, and the URI travels under the
                        // "result_uri" extra.
                        activity.setResult(-1, new Intent().putExtra("result_uri", uri));
                        activity.finish();
                    }
                    return;
                }
                case 5:
                    ((EventListener2) target).onTimelineChanged((Metadata3) argument);
                    return;
                // Registers a registrar that links the navigation dispatcher to this source with
                // the source's own dispatcher.
                case 6: {
                    EventSource source = (EventSource) target;
                    BackPressDispatcher navigation = (BackPressDispatcher) argument;
                    source.dispatcher.register(new BackCallbackRegistrar(navigation, source));
                    return;
                }
                // Installs the delegate once: the swap happens only while delegate is still the
                // shared default factory, and it clears factory under the provider's lock. Any
                // later call reaches throwIllegalStateMessage.
                case 7: {
                    LazyProvider provider = (LazyProvider) target;
                    Provider2 delegate = (Provider2) argument;
                    if (provider.delegate == LazyProvider.defaultFactory) {
                        synchronized (provider) {
                            provider.factory = null;
                            provider.delegate = delegate;
                        }
                    } else {
                        DispatchingAdapter.throwIllegalStateMessage("provide() can be called only once.");
                    }
                    return;
                }
                // Holding the listener set's lock keeps the null check and the add together, and
                // provider.get() runs while the lock is held.
                case 8: {
                    ListenerSet listeners = (ListenerSet) target;
                    Provider2 provider = (Provider2) argument;
                    synchronized (listeners) {
                        // Until values exist, providers are kept and resolved later.
                        if (listeners.values == null) {
                            listeners.providers.add(provider);
                        } else {
                            listeners.values.add(provider.get());
                        }
                    }
                    return;
                }
                // Blocks on a form-encoded post of the comment, then delivers the result on the
                // main handler. For example, "hi there" becomes "type=text&body=hi+there", because
                // URLEncoder encodes spaces as plus signs.
                case 9: {
                    String commentText = (String) argument;
                    PollSubmitCallback callback = (PollSubmitCallback) target;
                    ComposeResult result = BackgroundExecutor.post("type=text&body=" + URLEncoder.encode(commentText, "UTF-8"));
                    BackgroundExecutor.mainHandler.post(new DispatchTask8(10, callback, result));
                    return;
                }
                case 10:
                    ((ResultCallback9) target).invoke((ComposeResult) argument);
                    return;
                case 11:
                    ((EmojiGifStickerPanel) target).loadGifs((String) argument);
                    return;
                // Blocks on the task's future. Its value goes to onNext; ExecutionException and
                // InterruptedException go to onError; any other exception is rethrown and onError
                // is not called.
                case 12: {
                    ValueTask valueTask = (ValueTask) target;
                    Observer observer = (Observer) argument;
                    try {
                        observer.onNext(valueTask.task.get());
                        return;
                    } catch (Exception e) {
                        if (!(e instanceof ExecutionException) && !(e instanceof InterruptedException)) {
                            throw e;
                        }
                        observer.onError(e);
                        return;
                    }
                }
                // Applies the configured priority and, if present, the StrictMode thread policy to
                // the current thread before running the command, so the command runs under them. A
                // null policy leaves the thread's current policy in place.
                case 13: {
                    ThreadConfig2 config = (ThreadConfig2) target;
                    Runnable command = (Runnable) argument;
                    Process.setThreadPriority(config.priority);
                    StrictMode.ThreadPolicy policy = config.threadPolicy;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }
                    command.run();
                    return;
                }
                // Starts the request only while the manager's state is nonzero and the requester
                // has not been cancelled; the returned handle is stored and the requester is added
                // to pending. Otherwise nothing happens.
                case 14: {
                    Requester2 requester = (Requester2) target;
                    TrackFormat request = (TrackFormat) argument;
                    RequestManager manager = requester.manager;
                    if (manager.state != 0 && !requester.cancelled) {
                        Looper looper = manager.handler;
                        requester.handle = manager.startRequest(looper, requester.requestId, request, false);
                        manager.pending.add(requester);
                    }
                    return;
                }
                case 15: {
                    PreviewPlayer player = (PreviewPlayer) target;
                    Uri uri = (Uri) argument;
                    // ready is cleared before setSource is called, not after it.
                    player.ready = false;
                    player.setSource(uri);
                    return;
                }
                case 16: {
                    PreviewController controller = (PreviewController) target;
                    FrameListener listener = (FrameListener) argument;
                    controller.frameListeners.add(listener);
                    return;
                }
                // Creates the output's surface on the controller's EGL context with a type 1
                // ActionDispatcher callback, makes it the renderer's output and records it under
                // that output in surfaces.
                case 17: {
                    PreviewController controller = (PreviewController) target;
                    ListenableOutputSurface output = (ListenableOutputSurface) argument;
                    Surface surface = output.createSurface(controller.eglContext, new ActionDispatcher(1, controller, output));
                    controller.surfaceState.setOutputSurface(surface);
                    controller.surfaces.put(output, surface);
                    return;
                }
                // Counts the surface, then binds the renderer's texture and makes its display
                // current before a SurfaceTexture is built on textureId. The buffer size is set to
                // the requested resolution, and the SurfaceReleaser receives the texture and
                // surface together.
                case 18: {
                    PreviewController controller = (PreviewController) target;
                    SurfaceRequest request = (SurfaceRequest) argument;
                    controller.surfaceCount++;
                    SurfaceRenderer renderer = controller.surfaceState;
                    GlUtils.bindTexture(renderer.textureHandle, true);
                    GlUtils.makeCurrent(renderer.display);
                    SurfaceTexture texture = new SurfaceTexture(renderer.textureId);
                    Size resolution = request.resolution;
                    texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                    Surface surface = new Surface(texture);
                    EglContext eglContext = controller.eglContext;
                    request.addListener(eglContext, new Callback22(6, controller, request));
                    request.provideSurface(surface, eglContext, new SurfaceReleaser(controller, request, texture, surface));
                    // Frame callbacks go to the controller and are delivered on its frameHandler.
                    texture.setOnFrameAvailableListener(controller, controller.frameHandler);
                    return;
                }
                case 19: {
                    CaptureSession session = (CaptureSession) target;
                    CaptureResult2 result = (CaptureResult2) argument;
                    // Stores the value inside the result's metadata, not the result object itself.
                    session.outputs.add(result.metadata.value);
                    return;
                }
                case 20: {
                    DataSourceFactory2 factory = (DataSourceFactory2) target;
                    Message2 message = (Message2) argument;
                    ((SignalRenderer) factory.dataSource).inputSignal.send(message);
                    return;
                }
                // Waits for the termination future, then decrements the shared active-use count
                // and passes the new value and the total to terminate. If the wait fails, the
                // captured stack trace is logged and an IllegalArgumentException reports the
                // closed flag and use count, read under the surface's lock.
                case 21: {
                    DeferrableSurface surface = (DeferrableSurface) target;
                    String stackTrace = (String) argument;
                    try {
                        surface.terminationFuture.get();
                        surface.terminate(DeferrableSurface.activeUses.decrementAndGet(), "Surface terminated",
                                DeferrableSurface.totalUses.get());
                        return;
                    } catch (Exception e) {
                        DebugFlags.log("DeferrableSurface",
                                "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
                        synchronized (surface.lock) {
                            String message = String.format(
                                    "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                    surface, surface.closed, surface.useCount);
                            throw new IllegalArgumentException(message, e);
                        }
                    }
                }
                // Completes the completer with the callable's result or with any Exception it
                // throws; an Error is not caught here and goes to the outer rethrow instead.
                case 22: {
                    Callable callable = (Callable) target;
                    DeferredHolder completer = (DeferredHolder) ((FactoryProvider) argument).completer;
                    try {
                        completer.set(callable.call());
                    } catch (Exception e) {
                        completer.setException(e);
                    }
                    return;
                }
                // Works like branch 18, but request.flipped picks the front or the back texture
                // id, and the new texture is stored in the matching recorder field.
                case 23: {
                    Recorder recorder = (Recorder) target;
                    SurfaceRequest request = (SurfaceRequest) argument;
                    recorder.surfaceCount++;
                    CameraConfig config = recorder.cameraConfig;
                    boolean flipped = request.flipped;
                    Size resolution = request.resolution;
                    GlUtils.bindTexture(config.textureHandle, true);
                    GlUtils.makeCurrent(config.display);
                    int textureId = flipped ? config.frontTextureId : config.backTextureId;
                    SurfaceTexture texture = new SurfaceTexture(textureId);
                    texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                    Surface surface = new Surface(texture);
                    request.provideSurface(surface, recorder.eglContext, new FrameConsumer(recorder, texture, surface));
                    // Only the back texture drives frame callbacks.
                    if (flipped) {
                        recorder.frontTexture = texture;
                    } else {
                        recorder.backTexture = texture;
                        texture.setOnFrameAvailableListener(recorder, recorder.frameHandler);
                    }
                    return;
                }
                // Same steps as branch 17, but for the recorder, with a type 2 ActionDispatcher
                // callback.
                case 24: {
                    Recorder recorder = (Recorder) target;
                    ListenableOutputSurface output = (ListenableOutputSurface) argument;
                    Surface surface = output.createSurface(recorder.eglContext, new ActionDispatcher(2, recorder, output));
                    recorder.cameraConfig.setOutputSurface(surface);
                    recorder.surfaces.put(output, surface);
                    return;
                }
                // Shows a long error toast, then calls the showChoices action held in the ref. An
                // unset ref ends in throwUninitialized after the toast has already been shown.
                case 25: {
                    Activity activity = (Activity) target;
                    ObjectRef ref = (ObjectRef) argument;
                    Toast.makeText(activity, "Couldn't download this post's media \u2014 check your connection", Toast.LENGTH_LONG)
                            .show();
                    Object showChoices = ref.element;
                    if (showChoices == null) {
                        Checks.throwUninitialized("showChoices");
                        throw null;
                    }
                    ((Action2) showChoices).invoke();
                    return;
                }
                // Checks the editor session with a GET to the backend's "/meetup/editor/me", with
                // 8-second timeouts, JSON Accept and the WebView cookie when one exists. Only the
                // status code is read; the body is never read.
                case 26: {
                    Context context = (Context) target;
                    ResultCallback9 callback = (ResultCallback9) argument;
                    Object result;
                    try {
                        URLConnection connection = new URL(AppBackend.url() + "/meetup/editor/me")
                                .openConnection();
                        HttpURLConnection httpConnection = (HttpURLConnection) connection;
                        httpConnection.setRequestMethod("GET");
                        httpConnection.setConnectTimeout(8000);
                        httpConnection.setReadTimeout(8000);
                        httpConnection.setRequestProperty("Accept", "application/json");
                        httpConnection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
                        String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                        if (cookie != null) {
                            httpConnection.setRequestProperty("Cookie", cookie);
                        }
                        int responseCode = httpConnection.getResponseCode();
                        httpConnection.disconnect();
                        result = responseCode;
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    // Any exception, including a timeout, becomes -1, and -1 is handled like any
                    // other code that is not a definite answer.
                    Integer fallback = -1;
                    int code = ((Number) (result instanceof Failure ? fallback : result)).intValue();
                    // 401/403 mean signed out; other failures keep the last stored state.
                    boolean signedIn = true;
                    // 200 means signed in, and 401 or 403 mean signed out. Any other code, for
                    // example 500 or -1, falls back to the stored "signed_in" flag, with false as
                    // its default.
                    if (code != 200) {
                        if (code != 401 && code != 403) {
                            signedIn = context.getSharedPreferences("editor_usage", 0).getBoolean("signed_in", false);
                        } else {
                            signedIn = false;
                        }
                    }
                    // Only the three definite codes rewrite the stored flag, so a network error
                    // never clears a saved sign-in.
                    if (code == 200 || code == 401 || code == 403) {
                        context.getSharedPreferences("editor_usage", 0).edit().putBoolean("signed_in", signedIn).apply();
                    }
                    // The result goes to the callback on BackgroundTasks' main handler, not on the
                    // calling thread.
                    BackgroundTasks.mainHandler.post(new StickerFetchTask(callback, signedIn, 0));
                    return;
                }
                // Successful export: sets progress to 100, clears watermarkJob, dismisses the
                // dialog, caches the output under the source file's absolute path, and only then
                // notifies the callback.
                case 27: {
                    ExportTask task = (ExportTask) target;
                    File file = (File) argument;
                    ProgressDialog dialog = task.dialog;
                    dialog.setProgress(100);
                    TimelineEditorActivity activity = task.activity;
                    activity.watermarkJob = null;
                    dialog.dismiss();
                    activity.watermarkCache.put(task.sourceFile.getAbsolutePath(), file);
                    task.callback.onFinished(file);
                    return;
                }
                // Failed export: clears the job and dismisses the dialog as on success, but caches
                // nothing, and shows the exception message or a fixed fallback when the message is
                // null.
                case 28: {
                    ExportTask task = (ExportTask) target;
                    String message = ((ExportException) argument).getMessage();
                    String reason = message == null ? "Could not add the watermark." : message;
                    TimelineEditorActivity activity = task.activity;
                    activity.watermarkJob = null;
                    task.dialog.dismiss();
                    Toast.makeText(activity, "Couldn't prepare the video: ".concat(reason), Toast.LENGTH_LONG).show();
                    return;
                }
                // Reached for every type outside 0 to 28.
                default: {
                    RecorderEncoder registry = (RecorderEncoder) target;
                    DisposableHandle disposable = (DisposableHandle) argument;
                    registry.disposables.remove(disposable);
                    return;
                }
            }
        } catch (Throwable e) {
            // rethrow never returns, so this throw is never executed; writing throw lets the
            // compiler treat the catch as ending the method.
            throw DispatchTask8.<RuntimeException>rethrow(e);
        }
    }

    /**
     * Lets a checked throwable escape without declaring it: T is inferred as RuntimeException, and
     * the unchecked cast is erased, so the original object is thrown unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
