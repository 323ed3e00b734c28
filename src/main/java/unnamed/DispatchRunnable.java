/*
 * Runs one of many unrelated small jobs, chosen by the integer kind fixed at construction, so that
 * a single Runnable type can be posted to executors, handlers and the UI thread. run() switches on
 * kind, casts the three untyped slots first, second and third back to the types that case expects,
 * and does the work. Some kinds form pairs: a background kind does blocking I/O, then posts a new
 * DispatchRunnable of the next kind to the UI thread (10 then 11, 14 then 15). Several cases wrap
 * a thrown error in a Failure and branch on it. Any throwable that escapes a case is rethrown
 * unchecked.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dranotix.dranotix.chat.ChatDocumentViewerActivity;
import com.dranotix.dranotix.chat.ChatThreadActivity;
import com.dranotix.dranotix.compose.ComposePostActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the case in run(). Values 0 to 28 have their own case; any other value, such as the 29
     * set by the ErrorSink constructor, falls to the default error-reporting branch.
     */
    public final int kind;
    /**
     * The meaning of the three slots depends entirely on kind. Some constructors store their
     * arguments out of parameter order, so a constructor and its case must be changed together.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /** Kind 17's schedule callback, told the outcome; null for the other kinds. */
    public ScheduleCallback callback;

    /**
     * Kind 19: the profile is applied to the controller's delegate, and the holder is completed or
     * failed with the outcome.
     */
    public DispatchRunnable(PreviewController y, DynamicRangeProfile cd, DeferredHolder holder) { this.kind = 19; Map map = Collections.EMPTY_MAP; this.first = y; this.second = cd; this.third = holder; }
    /**
     * Kind 17. The callback is kept in its own field and told the outcome of the schedule.
     */
    public DispatchRunnable(EventScheduler dispatcher, EventBuilder eventBuilder, ScheduleCallback callback, EventInternal event) { this.kind = 17; this.first = dispatcher; this.second = eventBuilder; this.third = event; this.callback = callback; }
    /**
     * The code argument is not stored. The error goes in first, the reporter in second and the
     * message in third, which is the layout the default case reads.
     */
    public DispatchRunnable(ErrorSink reporter, int code, String message, Throwable error) { this.kind = 29; this.second = reporter; this.third = message; this.first = error; }
    /**
     * The TaskPayloadUtil argument is not stored. With kind 4 the payload is cast to a
     * TaskResultListener; with kind 5 it is cast to a SettingsKey.
     */
    public DispatchRunnable(TaskComposer composer, TaskPayloadUtil taskPayloadUtil, Action action, Object payload, int kind) {
        this.kind = kind;
        this.first = composer;
        this.second = action;
        this.third = payload;
    }
    /**
     * General form, used inside this class to post the UI-thread halves of kinds 11 and 15.
     */
    public DispatchRunnable(Object o, Object o1, Object o2, int i) { this.kind = i; this.first = o; this.second = o1; this.third = o2; }
    /**
     * Kind 16 keeps the read photos in first, the activity in second and the picked items in
     * third; case 16 compares the sizes of first and third.
     */
    public DispatchRunnable(ArrayList list, List items, ComposePostActivity activity) { this.kind = 16; this.first = list; this.third = items; this.second = activity; }
    /**
     * Kind 8 stores its arguments rotated: the activity in first, the file in second and the
     * rendered pages in third.
     */
    public DispatchRunnable(List pages, ChatDocumentViewerActivity activity, File file) { this.kind = 8; this.third = pages; this.first = activity; this.second = file; }
    /**
     * Kind 23: the profile is applied to the recorder's renderer, and the holder is completed or
     * failed with the outcome.
     */
    public DispatchRunnable(Recorder session, DynamicRangeProfile cd, DeferredHolder holder) { this.kind = 23; Map map = Collections.EMPTY_MAP; this.first = session; this.second = cd; this.third = holder; }

    @Override
    public final void run() {
        // One try around the whole switch, so that any throwable, checked or not, leaves run()
        // through sneakyThrow without being wrapped.
        try {
            switch (kind) {
                // A non-null error takes priority, and then the list is not delivered. Only one of
                // the listener's two methods is called.
                case 0: {
                    Throwable error = (Throwable) first;
                    PendingCallbacks callbacks = (PendingCallbacks) second;
                    List list = (List) third;
                    if (error != null) {
                        callbacks.listener.onError(error);
                        return;
                    } else {
                        callbacks.listener.onResult(list);
                        return;
                    }
                }
                // The executor and callback are stored only while the state's ordinal is 0.
                // Ordinals 1 and 2 log a warning and leave the config unchanged. Any other ordinal
                // returns without logging anything.
                case 1: {
                    AudioRecordingConfig audioRecordingConfig = (AudioRecordingConfig) first;
                    Executor executor = (Executor) second;
                    AudioCallbackExecutor audioCallbackExecutor = (AudioCallbackExecutor) third;
                    int state = DrawableFactory.ordinal(audioRecordingConfig.state);
                    if (state != 0) {
                        if (state != 1 && state != 2) {
                            return;
                        }
                        DispatchingAdapter.logWarning("The audio recording callback must be registered before the audio source is started.");
                        return;
                    }
                    audioRecordingConfig.callbackExecutor = executor;
                    audioRecordingConfig.callback = audioCallbackExecutor;
                    return;
                }
                // The finally block runs even if flush or release throws, so the release notice
                // and the pending-count bookkeeping always happen.
                case 2: {
                    AudioTrack audioTrack = (AudioTrack) first;
                    Handler handler = (Handler) second;
                    AudioTrackRelease audioTrackRelease = (AudioTrackRelease) third;
                    try {
                        audioTrack.flush();
                        audioTrack.release();
                    } finally {
                        // A post is made only while the handler's looper thread is alive. A
                        // message posted to a looper that has ended would never run.
                        if (handler.getLooper().getThread().isAlive()) {
                            handler.post(new ListenerRunnable(7, audioTrackRelease));
                        }
                        // pendingCount is shared by all audio tracks and is changed only under the
                        // pool lock. For example, two pending tracks take it from 2 to 1, and the
                        // executor stays. The last release takes it from 1 to 0, which shuts down
                        // the shared executor and clears it, so the next user must create a new
                        // one.
                        synchronized (AudioExecutorPool.lock) {
                            int remaining = AudioExecutorPool.pendingCount - 1;
                            AudioExecutorPool.pendingCount = remaining;
                            if (remaining == 0) {
                                ExecutorService executorService = AudioExecutorPool.executor;
                                executorService.shutdown();
                                AudioExecutorPool.executor = null;
                            }
                        }
                    }
                    return;
                }
                case 3: {
                    AudioStreamHolder audioStreamHolder = (AudioStreamHolder) first;
                    AudioStreamCallback audioStreamCallback = (AudioStreamCallback) second;
                    AudioStreamListener audioStreamListener = (AudioStreamListener) third;
                    RecordingAudioStream audioStream = audioStreamHolder.instance;
                    // Fails when the stream is already started. The callback and listener may only
                    // be swapped while the stream is stopped, and prepare() runs before they are
                    // assigned.
                    StateChecks.checkState("AudioStream can not be started when setCallback.", !audioStream.isStarted.get());
                    audioStream.prepare();
                    audioStream.callback = audioStreamCallback;
                    audioStream.listener = audioStreamListener;
                    // From Android 10 on, any route listener already registered is unregistered
                    // first, so a repeated call does not leave two registrations. The listener is
                    // created only once and then reused.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        AudioRouteListener audioRouteListener = audioStream.routeListener;
                        if (audioRouteListener != null) {
                            PlatformApi.unregisterRecordingCallback(audioStream.audioRecord, audioRouteListener);
                        }
                        if (audioStream.routeListener == null) {
                            audioStream.routeListener = new AudioRouteListener(audioStream);
                        }
                        PlatformApi.registerRecordingCallback(audioStream.audioRecord, audioStreamListener, audioStream.routeListener);
                        return;
                    }
                    return;
                }
                // Converts the action to a payload and delivers it to the composer together with
                // the result listener.
                case 4: {
                    TaskComposer composer = (TaskComposer) first;
                    Action action = (Action) second;
                    TaskResultListener taskResultListener = (TaskResultListener) third;
                    composer.deliver(TaskPayloadUtil.toPayload(action), taskResultListener);
                    return;
                }
                // Same conversion as kind 4, but sent through the composer's error path with the
                // settings key.
                case 5: {
                    TaskComposer composer = (TaskComposer) first;
                    Action action = (Action) second;
                    SettingsKey settingsKey = (SettingsKey) third;
                    composer.deliverError(TaskPayloadUtil.toPayload(action), settingsKey);
                    return;
                }
                // Linear search for the first entry whose camera id equals the requested id. If no
                // entry matches, or the match has no sensor handler, the request is dropped
                // without notice.
                case 6: {
                    ArrayList entries = (ArrayList) first;
                    ConnectionRequest connectionRequest = (ConnectionRequest) second;
                    String cameraId = (String) third;
                    try {
                        Object match;
                        Iterator it = entries.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                match = null;
                                break;
                            } else {
                                match = it.next();
                                if (Intrinsics.areEqual(((CameraEntry) match).getCameraId(), cameraId)) {
                                    break;
                                }
                            }
                        }
                        CameraEntry cameraEntry = (CameraEntry) match;
                        if (cameraEntry != null) {
                            ConnectionHandler sensorInfo = cameraEntry.getSensorInfo();
                            if (sensorInfo != null) {
                                sensorInfo.handle(connectionRequest);
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                }
                case 7: {
                    ChatDocumentViewerActivity activity = (ChatDocumentViewerActivity) first;
                    Uri uri = (Uri) second;
                    File file = (File) third;
                    int state = ChatDocumentViewerActivity.COMPANION_STATE;
                    Object result = null;
                    // Runs off the UI thread. On failure each stream is closed with the error
                    // added as suppressed, then the error is rethrown. The input is closed before
                    // the output. If openOutputStream returns null, result stays null, which is
                    // not a Failure and so counts as success.
                    try {
                        OutputStream output = activity.getContentResolver().openOutputStream(uri);
                        if (output != null) {
                            try {
                                FileInputStream input = new FileInputStream(file);
                                long copied;
                                try {
                                    // The number of bytes copied becomes the result. Any value
                                    // that is not a Failure, including a copy of zero bytes,
                                    // reports success to the UI task.
                                    copied = StreamUtils2.copy(input, output);
                                } catch (Throwable copyError) {
                                    CloseUtils.closeSuppressed(input, copyError);
                                    throw copyError;
                                }
                                input.close();
                                result = copied;
                            } catch (Throwable inputError) {
                                CloseUtils.closeSuppressed(output, inputError);
                                throw inputError;
                            }
                            output.close();
                        }
                    } catch (Throwable error) {
                        result = new Failure(error);
                    }
                    activity.runOnUiThread(new ActivityUiTask(4, activity, !(result instanceof Failure)));
                    return;
                }
                case 8: {
                    // Expects a list of rendered page bitmaps, and runs on the UI thread because
                    // it changes views.
                    List pages = (List) third;
                    ChatDocumentViewerActivity activity = (ChatDocumentViewerActivity) first;
                    File file = (File) second;
                    int state = ChatDocumentViewerActivity.COMPANION_STATE;
                    Collection collection = (Collection) pages;
                    // A null or empty page list shows the corrupted-PDF error. loadedFile then
                    // stays unset, and the progress view is not hidden.
                    if (collection == null || collection.isEmpty()) {
                        activity.showError("Couldn't open this PDF — it may be corrupted.");
                        return;
                    }
                    activity.loadedFile = file;
                    ChatDocumentViewerActivity binding = activity;
                    if (binding == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    binding.progressBar.setVisibility(View.GONE);
                    ChatDocumentViewerActivity scrollBinding = activity;
                    if (scrollBinding == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    scrollBinding.scrollView.setVisibility(View.VISIBLE);
                    // Adds one ImageView per page, in list order, to the page container under any
                    // views already there.
                    for (Bitmap bitmap : (List<Bitmap>) pages) {
                        ChatDocumentViewerActivity pageBinding = activity;
                        if (pageBinding == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        LinearLayout linearLayout = pageBinding.pageContainer;
                        ImageView imageView = new ImageView(activity);
                        imageView.setImageBitmap(bitmap);
                        imageView.setAdjustViewBounds(true);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: each page fills the
                        // container's width, and its height follows the bitmap because
                        // adjustViewBounds is set.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                        // Turns 8 dp into pixels, and the int cast truncates. At density 2.75 this
                        // gives 22 px; at density 1.5 it gives 12 px.
                        layoutParams.bottomMargin = (int) (8 * activity.getResources().getDisplayMetrics().density);
                        linearLayout.addView(imageView, layoutParams);
                    }
                    return;
                }
                case 9: {
                    ChatInboxFragment chatInboxFragment = (ChatInboxFragment) first;
                    View view = (View) second;
                    View nextView = (View) third;
                    // A null binding means the fragment's views are gone, so the cross-fade is
                    // skipped.
                    if (chatInboxFragment.binding == null) {
                        return;
                    }
                    // Cross-fade: the outgoing view is hidden, and its alpha is reset to 1 so that
                    // it is opaque when shown again. The incoming view starts fully transparent
                    // and fades in over 140 ms.
                    view.setVisibility(View.GONE);
                    view.setAlpha(1.0f);
                    nextView.setAlpha(0.0f);
                    nextView.setVisibility(View.VISIBLE);
                    ViewPropertyAnimator alpha = nextView.animate().alpha(1.0f);
                    alpha.setDuration(140L);
                    alpha.start();
                    return;
                }
                // Blocking download on a background thread. Any failure, from a bad URL to a read
                // error, becomes a Failure.
                case 10: {
                    ChatThreadActivity activity = (ChatThreadActivity) first;
                    String url = (String) second;
                    Uri target = (Uri) third;
                    SimpleDateFormat dateFormat = ChatThreadActivity.DATE_FORMAT;
                    Object result;
                    try {
                        InputStream openStream = new URL(url).openStream();
                        try {
                            result = StreamUtils2.readBytes(openStream);
                        } catch (Throwable readError) {
                            CloseUtils.closeSuppressed(openStream, readError);
                            throw readError;
                        }
                        openStream.close();
                    } catch (Throwable error) {
                        result = new Failure(error);
                    }
                    // A Failure becomes null data, and kind 11 on the UI thread turns null into
                    // the download-failed toast.
                    byte[] data = (byte[]) (!(result instanceof Failure) ? result : null);
                    activity.runOnUiThread(new DispatchRunnable(data, activity, target, 11));
                    return;
                }
                case 11: {
                    byte[] data = (byte[]) first;
                    ChatThreadActivity activity = (ChatThreadActivity) second;
                    Uri target = (Uri) third;
                    SimpleDateFormat dateFormat = ChatThreadActivity.DATE_FORMAT;
                    // Null here means the download in kind 10 failed.
                    if (data == null) {
                        BiometricLoginHelper.showToast(activity, "Couldn't download that file.");
                        return;
                    }
                    Object result = null;
                    try {
                        OutputStream output = activity.getContentResolver().openOutputStream(target);
                        // A null output stream leaves result null, which is not a Failure, so the
                        // saved message is shown.
                        if (output != null) {
                            try {
                                output.write(data);
                            } catch (Throwable writeError) {
                                CloseUtils.closeSuppressed(output, writeError);
                                throw writeError;
                            }
                            output.close();
                            result = KotlinUnit.INSTANCE;
                        }
                    } catch (Throwable error) {
                        result = new Failure(error);
                    }
                    BiometricLoginHelper.showToast(activity, !(result instanceof Failure) ? "Saved." : "Couldn't save that file.");
                    return;
                }
                // The action runs first and the function receives the value after it. If the
                // action throws, the function is never called.
                case 12: {
                    Action2 action = (Action2) first;
                    ResultCallback9 resultFunction = (ResultCallback9) second;
                    String value = (String) third;
                    action.invoke();
                    resultFunction.invoke(value);
                    return;
                }
                // Builds a form-encoded poll body. For question "Lunch?" with options A and B it
                // gives "type=poll&question=Lunch%3F&opt1=A&opt2=B". Options past the fourth are
                // dropped by take, so the numbering stops at opt4.
                case 13: {
                    String[] parts = new String[2];
                    parts[0] = "type=poll";
                    String question = (String) first;
                    ArrayList options = (ArrayList) second;
                    PollSubmitCallback pollSubmitCallback = (PollSubmitCallback) third;
                    parts[1] = TextUtil.concat("question=", URLEncoder.encode(question, "UTF-8"));
                    ArrayList params = ListUtils.arrayListOf(parts);
                    int index = 0;
                    for (Object option : ListUtils.take(options, 4)) {
                        int number = index + 1;
                        // Guards against the running index wrapping past the int range before it
                        // is used to number an option.
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        params.add("opt" + number + "=" + URLEncoder.encode((String) option, "UTF-8"));
                        index = number;
                    }
                    ExecutorService executorService = BackgroundExecutor.executor;
                    // post runs on the current thread. Only its result is posted to the main
                    // handler.
                    ComposeResult composeResult = BackgroundExecutor.post(ListUtils.joinToString(params, "&", null, null, null, 62));
                    BackgroundExecutor.mainHandler.post(new DispatchTask8(10, pollSubmitCallback, composeResult));
                    return;
                }
                // Reads the whole picked file on a background thread. A null stream gives null
                // data, and so does any read failure once the Failure is unwrapped.
                case 14: {
                    ComposePostActivity activity = (ComposePostActivity) first;
                    Uri uri = (Uri) second;
                    String mimeType = (String) third;
                    boolean flag = ComposePostActivity.COMPANION_FLAG;
                    Object result;
                    try {
                        InputStream openInputStream = activity.getContentResolver().openInputStream(uri);
                        if (openInputStream != null) {
                            try {
                                result = ByteStreams.readAllBytes(openInputStream);
                            } catch (Throwable readError) {
                                CloseUtils.closeSuppressed(openInputStream, readError);
                                throw readError;
                            }
                            openInputStream.close();
                        } else {
                            result = null;
                        }
                    } catch (Throwable error) {
                        result = new Failure(error);
                    }
                    byte[] data = (byte[]) (!(result instanceof Failure) ? result : null);
                    // Hands the bytes, or null, to kind 15 on the UI thread together with the MIME
                    // type.
                    activity.runOnUiThread(new DispatchRunnable(data, activity, mimeType, 15));
                    return;
                }
                case 15: {
                    byte[] data = (byte[]) first;
                    ComposePostActivity activity = (ComposePostActivity) second;
                    String mimeType = (String) third;
                    boolean flag = ComposePostActivity.COMPANION_FLAG;
                    // Null data means the read in kind 14 failed. Posting is switched off so that
                    // the user can try again.
                    if (data == null) {
                        activity.setPosting(false);
                        activity.showError("Could not read that file — please try again.");
                        return;
                    }
                    GoLiveViews goLiveViews = activity.binding;
                    if (goLiveViews == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    Editable text = ((EditText) goLiveViews.editField).getText();
                    // The caption is the trimmed text of the edit field, or "" when there is no
                    // text.
                    String caption = null;
                    if (text != null) {
                        String raw = text.toString();
                        if (raw != null) {
                            caption = Strings.trim(raw).toString();
                        }
                    }
                    if (caption == null) {
                        caption = "";
                    }
                    // The file extension is the MIME subtype. "image/png" gives "post.png". A type
                    // without a slash is used whole, so "png" also gives "post.png". A blank
                    // subtype, as in "image/", gives "post.dat".
                    String extension = Strings.substringAfterLast(mimeType, '/', mimeType);
                    String fileName = "post." + String.valueOf(Strings.isBlank(extension) ? "dat" : extension);
                    ExecutorService executorService = BackgroundExecutor.executor;
                    UploadProgressUpdater uploadProgressUpdater = new UploadProgressUpdater(activity, 1);
                    SwitchCallback switchCallback = new SwitchCallback(7, activity, mimeType);
                    // The challenge id is sent only for a video challenge with a video/ MIME type;
                    // otherwise 0 is sent. isVideo tests the same condition.
                    int videoValue = (activity.challengeVideo && StringMatcher.startsWith(mimeType, "video/", false)) ? activity.challengeId : 0;
                    boolean isVideo = activity.challengeVideo && StringMatcher.startsWith(mimeType, "video/", false);
                    // The upload runs on the shared background executor. The progress updater and
                    // the switch callback receive its progress and its result.
                    BackgroundExecutor.executor.execute(new FileUploadTask(data, fileName, mimeType, caption, videoValue, isVideo, switchCallback, uploadProgressUpdater));
                    return;
                }
                case 16: {
                    ArrayList photos = (ArrayList) first;
                    List items = (List) third;
                    ComposePostActivity activity = (ComposePostActivity) second;
                    boolean flag = ComposePostActivity.COMPANION_FLAG;
                    // The photos list holds only the items that were read successfully. For
                    // example, if 3 items were picked but only 2 photos were read, the whole post
                    // is cancelled with an error.
                    if (photos.size() != items.size()) {
                        activity.setPosting(false);
                        activity.showError("Could not read one of those photos — please try again.");
                        return;
                    }
                    GoLiveViews goLiveViews = activity.binding;
                    if (goLiveViews == null) {
                        Intrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    Editable text = ((EditText) goLiveViews.editField).getText();
                    Object caption = null;
                    if (text != null) {
                        String raw = text.toString();
                        if (raw != null) {
                            caption = Strings.trim(raw).toString();
                        }
                    }
                    if (caption == null) {
                        caption = "";
                    }
                    UploadProgressUpdater uploadProgressUpdater = new UploadProgressUpdater(activity, 0);
                    PollSubmitCallback pollSubmitCallback = new PollSubmitCallback(activity, 2);
                    // The photos, caption and callbacks go to a TaskRunnable on the shared
                    // background executor. The PollSubmitCallback built for the activity takes the
                    // outcome.
                    BackgroundExecutor.executor.execute(new TaskRunnable(photos, caption, pollSubmitCallback, uploadProgressUpdater, 2));
                    return;
                }
                case 17: {
                    EventScheduler switchDispatcher = (EventScheduler) first;
                    EventBuilder eventBuilder = (EventBuilder) second;
                    // A backend name that is not registered logs a warning and drops the event.
                    // The callback is told that error, any other exception, or null on success.
                    String backendName = eventBuilder.backendName;
                    EventInternal transportEvent = (EventInternal) third;
                    Logger logger = SwitchDispatcher.logger;
                    try {
                        BackendEntry backend = switchDispatcher.backendRegistry.get(backendName);
                        if (backend == null) {
                            String format = String.format("Transport backend '%s' is not registered", backendName);
                            logger.warning(format);
                            callback.onSchedule(new IllegalArgumentException(format));
                            return;
                        }
                        // The backend decorates the event before it is scheduled. The callback
                        // hears null only after runLocked has returned without throwing.
                        EventInternal decorated = ((EventDecorator) backend).decorate(transportEvent);
                        switchDispatcher.guard.runLocked(new ScheduleEventTask(switchDispatcher, eventBuilder, decorated, 0));
                        callback.onSchedule(null);
                        return;
                    } catch (Exception e) {
                        logger.warning("Error scheduling event " + e.getMessage());
                        callback.onSchedule(e);
                        return;
                    }
                }
                case 18: {
                    ViewGroup viewGroup = (ViewGroup) first;
                    View view = (View) second;
                    ViewRemovalTask viewRemovalTask = (ViewRemovalTask) third;
                    // Ends the view transition on the parent before the owner's state is told, so
                    // the owner sees the view already detached.
                    viewGroup.endViewTransition(view);
                    ((ViewState) viewRemovalTask.effect.owner).onTransitionEnded(viewRemovalTask);
                    return;
                }
                case 19: {
                    PreviewController y = (PreviewController) first;
                    DynamicRangeProfile cd = (DynamicRangeProfile) second;
                    Map map = Collections.EMPTY_MAP;
                    DeferredHolder deferredHolder = (DeferredHolder) third;
                    // Only a RuntimeException is routed to the holder. Any other throwable leaves
                    // run(), and the holder is neither completed nor failed.
                    try {
                        y.delegate.apply(cd);
                        deferredHolder.complete(null);
                    } catch (RuntimeException e) {
                        deferredHolder.fail(e);
                    }
                    return;
                }
                case 20: {
                    PreviewController y = (PreviewController) first;
                    Runnable runnable = (Runnable) second;
                    Runnable fallback = (Runnable) third;
                    // Exactly one of the two runnables runs: the first when the controller is
                    // closed, the fallback otherwise.
                    if (y.isClosed) {
                        runnable.run();
                        return;
                    } else {
                        fallback.run();
                        return;
                    }
                }
                case 21: {
                    SessionKeys sessionKeys = (SessionKeys) first;
                    SessionListener sessionListener = (SessionListener) second;
                    Exception exception = (Exception) third;
                    // Forwards the error to the listener together with both session keys.
                    sessionListener.onError(sessionKeys.primary, sessionKeys.secondary, exception);
                    return;
                }
                case 22: {
                    SessionKeys sessionKeys = (SessionKeys) first;
                    SessionListener sessionListener = (SessionListener) second;
                    ContinuationKey continuationKey = (ContinuationKey) third;
                    // Forwards the continuation key to the listener together with both session
                    // keys.
                    sessionListener.onResult(sessionKeys.primary, sessionKeys.secondary, continuationKey);
                    return;
                }
                case 23: {
                    Recorder session = (Recorder) first;
                    DynamicRangeProfile cd = (DynamicRangeProfile) second;
                    Map map = Collections.EMPTY_MAP;
                    DeferredHolder deferredHolder = (DeferredHolder) third;
                    // Same handling as kind 19, but on the recorder's renderer: a RuntimeException
                    // fails the holder, and other throwables leave run().
                    try {
                        session.renderer.apply(cd);
                        deferredHolder.complete(null);
                    } catch (RuntimeException e) {
                        deferredHolder.fail(e);
                    }
                    return;
                }
                case 24: {
                    Recorder session = (Recorder) first;
                    Runnable runnable = (Runnable) second;
                    Runnable fallback = (Runnable) third;
                    // The first runnable runs when the recorder has been released, and the
                    // fallback runs otherwise.
                    if (session.released) {
                        runnable.run();
                        return;
                    } else {
                        fallback.run();
                        return;
                    }
                }
                case 25: {
                    String key = (String) first;
                    ResultCallback9 resultFunction = (ResultCallback9) second;
                    Object source = third;
                    Object result;
                    try {
                        // A throw from the function, or a result that is not a Bitmap, becomes a
                        // Failure. It then leads to a null bitmap and nothing is cached.
                        result = (Bitmap) resultFunction.invoke(source);
                    } catch (Throwable error) {
                        result = new Failure(error);
                    }
                    Bitmap bitmap = (Bitmap) (!(result instanceof Failure) ? result : null);
                    HashSet hashSet = MediaAudioUtils.inFlightFrames;
                    // The key leaves the in-flight set under that set's lock, on success and on
                    // failure alike, so a later request for the same key can try again.
                    synchronized (hashSet) {
                        hashSet.remove(key);
                    }
                    // Only a real bitmap is cached, and only then is a UI refresh posted to the
                    // main looper.
                    if (bitmap != null) {
                        MediaAudioUtils.thumbnailCache.put(key, bitmap);
                        new Handler(Looper.getMainLooper()).post(new UiRunnable(7));
                        return;
                    }
                    return;
                }
                case 26: {
                    Object result = first;
                    EditorPanelRenderer successRenderer = (EditorPanelRenderer) second;
                    EditorPanelRenderer errorRenderer = (EditorPanelRenderer) third;
                    // Any result that is not a Failure goes to the success renderer. A
                    // failure with no message shows "Writing failed.".
                    if (!(result instanceof Failure)) {
                        successRenderer.invoke(result);
                    }
                    Throwable error = Result.exceptionOrNull(result);
                    if (error != null) {
                        String message = error.getMessage();
                        errorRenderer.invoke(message == null ? "Writing failed." : message);
                        return;
                    }
                    return;
                }
                // Sends one usage event as a JSON POST. A null project id or duration is written
                // as JSON null rather than left out.
                case 27: {
                    String event = (String) first;
                    String projectId = (String) second;
                    Long durationMs = (Long) third;
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("event", event);
                        jSONObject.put("projectId", projectId == null ? JSONObject.NULL : projectId);
                        jSONObject.put("durationMs", durationMs == null ? JSONObject.NULL : durationMs);
                        jSONObject.put("platform", "android");
                        jSONObject.put("appVersion", "1.7.36");
                        String body = jSONObject.toString();
                        URLConnection openConnection = new URL(AppBackend.url() + "/meetup/editor/usage").openConnection();
                        HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                        httpURLConnection.setRequestMethod("POST");
                        httpURLConnection.setDoOutput(true);
                        // Both timeouts are 8 seconds, so a slow backend blocks this worker for a
                        // bounded time.
                        httpURLConnection.setConnectTimeout(8000);
                        httpURLConnection.setReadTimeout(8000);
                        httpURLConnection.setRequestProperty("Content-Type", "application/json");
                        httpURLConnection.setRequestProperty("Accept", "application/json");
                        httpURLConnection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
                        // The WebView cookie store provides the session cookie for the backend
                        // URL, when one exists.
                        String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                        if (cookie != null) {
                            httpURLConnection.setRequestProperty("Cookie", cookie);
                        }
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            byte[] bytes = body.getBytes(Charsets2.utf8);
                            outputStream.write(bytes);
                        } catch (Throwable writeError) {
                            CloseUtils.closeSuppressed(outputStream, writeError);
                            throw writeError;
                        }
                        outputStream.close();
                        // Reading the response code completes the exchange. The response body and
                        // the status are not used.
                        httpURLConnection.getResponseCode();
                        httpURLConnection.disconnect();
                    } catch (Throwable ignored) {
                        // failures are ignored
                    }
                    return;
                }
                case 28: {
                    EmojiInitRequest emojiInitRequest = (EmojiInitRequest) first;
                    EmojiLoadCallback emojiLoadCallback = (EmojiLoadCallback) second;
                    ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                    try {
                        EmojiLoaderHolder holder = FontProviderUtils.fetch(emojiInitRequest.request);
                        // A device with no font provider takes the same failure path as any other
                        // error.
                        if (holder == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        EmojiCompatLoader emojiCompatLoader = (EmojiCompatLoader) holder.loader;
                        // The executor is set under the loader's own lock before load() starts, so
                        // the loader sees it when loading begins.
                        synchronized (emojiCompatLoader.lock) {
                            emojiCompatLoader.executor = threadPoolExecutor;
                        }
                        // On success the executor is handed to the FontLoadCallback along with the
                        // callback, and it is not shut down here.
                        holder.loader.load(new FontLoadCallback(emojiLoadCallback, threadPoolExecutor));
                    } catch (Throwable error) {
                        emojiLoadCallback.onFailure(error);
                        // On failure the callback hears the error, and the executor is shut down.
                        threadPoolExecutor.shutdown();
                    }
                    return;
                }
                default: {
                    // Reached by kind 29 and any other kind without its own case. The message and
                    // error are wrapped into one event for the reporter.
                    ErrorSink reporter = (ErrorSink) second;
                    String message = (String) third;
                    Throwable error = (Throwable) first;
                    reporter.report(new ErrorEvent(message, error));
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement only lets the branch end as far
            // as Java is concerned.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is, with
        // no wrapping.
        throw (T) thrown;
    }
}
