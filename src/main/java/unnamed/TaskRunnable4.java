/*
 * A Runnable that performs one of several unrelated tasks, chosen by kind. The same four fields
 * (owner, payload, extra, flag) are cast differently for each case. Kind 0 opens a media metrics
 * playback session and binds its id to a codec holder. Kind 2 can send a notification-dismissed
 * event before running a callback. Kind 3 downloads a rendered video or GIF into the device
 * gallery and shows progress. The other kinds replace a frame request, forward to callbacks, or
 * report a font download and then invoke a stored render action.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.widget.Toast;

import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Pattern;

public final class TaskRunnable4 implements Runnable {
    // selects which task run() performs
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;
    public final boolean flag;

    /**
     * Always builds kind 3. The activity, render info and dialog are stored in the slots that case
     * 3 casts them from.
     */
    public TaskRunnable4(NleDraftsActivity activity, RenderInfo renderInfo, boolean isGif, ProgressDialog progressDialog) {
        this.kind = 3;
        this.owner = activity;
        this.payload = renderInfo;
        this.flag = isGif;
        this.extra = progressDialog;
    }

    /**
     * Generic constructor. The caller must pass objects whose types match the casts of the chosen
     * kind, or run() fails with a ClassCastException.
     */
    public TaskRunnable4(Object owner, Object payload, Object extra, boolean flag, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // This stays null when the metrics service is absent, which makes case 0 log a warning and
        // return.
        PlaybackMetricsReporter playbackMetricsReporter = null;
        switch (this.kind) {
            case 0:
                Context context = (Context) this.owner;
                boolean registerMetrics = this.flag;
                ExoPlayerHandle exoPlayerHandle = (ExoPlayerHandle) this.payload;
                CodecKeys codecKeys = (CodecKeys) this.extra;
                // getSystemService can return null for this service, and that null is handled just
                // below.
                MediaMetricsManager metricsManager = (MediaMetricsManager) context.getSystemService("media_metrics");
                if (metricsManager != null) {
                    playbackMetricsReporter = new PlaybackMetricsReporter(context, metricsManager.createPlaybackSession());
                }
                if (playbackMetricsReporter == null) {
                    LogUtil.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
                    return;
                }
                // The reporter is added as a listener only when the flag is set. Its session id is
                // bound to the codec keys in either case.
                if (registerMetrics) {
                    MetricsCollector metricsCollector = exoPlayerHandle.metricsCollector;
                    metricsCollector.getClass();
                    metricsCollector.listeners.add(playbackMetricsReporter);
                }
                LogSessionId sessionId = playbackMetricsReporter.playbackSession.getSessionId();
                // The holder is updated under the codecKeys lock. checkState requires the current
                // id to still be the NONE session, so a second binding to the same holder fails
                // before anything is overwritten.
                synchronized (codecKeys) {
                    SessionIdHolder idHolder = codecKeys.idHolder;
                    idHolder.getClass();
                    boolean isNoneSession = PlatformApi3.isNoneSession((LogSessionId) idHolder.logSessionId);
                    LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
                    StateChecks.checkState(isNoneSession);
                    idHolder.logSessionId = sessionId;
                }
                return;
            case 1:
                ((MediaNotificationManager) this.owner).handle((SessionEntry) this.payload, (TypedDelegate) this.extra, this.flag);
                return;
            case 2:
                MediaSessionImpl request3 = (MediaSessionImpl) this.owner;
                boolean notifyDismissed = this.flag;
                ControllerInfo controller = (ControllerInfo) this.payload;
                Runnable runnable = (Runnable) this.extra;
                SessionBinder sessionBinder = request3.stub;
                // When the flag is false, no event is sent, and only the callback and
                // onCommandDone run.
                if (notifyDismissed) {
                    CustomCommandDescriptor customCommandDescriptor = new CustomCommandDescriptor("androidx.media3.session.NOTIFICATION_DISMISSED_EVENT_KEY", Bundle.EMPTY);
                    try {
                        FutureTracker tracker = sessionBinder.controllers.getFutureTracker(controller);
                        // a controller without a tracker is only notified when it is known
                        if (tracker != null || request3.isKnownController(controller)) {
                            int sequenceNumber;
                            // With a tracker, the event uses the sequence number of a new future
                            // that resolves to CLOSE_RESULT. Without one, sequence number 0 is
                            // used.
                            if (tracker != null) {
                                sequenceNumber = tracker.newFuture(MediaSessionImpl.CLOSE_RESULT).sequenceNumber;
                            } else {
                                FutureUtils.immediateFuture(new ErrorCode(0));
                                sequenceNumber = 0;
                            }
                            BinderCallback binderCallback = controller.callback;
                            if (binderCallback != null) {
                                binderCallback.sendEvent(sequenceNumber, customCommandDescriptor);
                            }
                        } else {
                            FutureUtils.immediateFuture(new ErrorCode(-100));
                        }
                    } catch (DeadObjectException e) {
                        sessionBinder.controllers.removeController(controller);
                        FutureUtils.immediateFuture(new ErrorCode(-100));
                    } catch (RemoteException e) {
                        LogUtil.warn("MediaSessionImpl", "Exception in " + controller, e);
                        FutureUtils.immediateFuture(new ErrorCode(-1));
                    }
                }
                // The callback and onCommandDone run whether or not the event was sent or failed.
                runnable.run();
                sessionBinder.controllers.onCommandDone(controller);
                return;
            case 3:
                // downloads the rendered file into the gallery, reporting progress on the dialog
                NleDraftsActivity nleDraftsActivity = (NleDraftsActivity) this.owner;
                RenderInfo renderInfo = (RenderInfo) this.payload;
                boolean isGif = this.flag;
                ProgressDialog progressDialog = (ProgressDialog) this.extra;
                int defaultFlag = NleDraftsActivity.DEFAULT_FLAG;
                Object result = null;
                HttpURLConnection httpURLConnection = null;
                Uri itemUri = null;
                try {
                    // Redirects are followed. Connecting may take up to 15 s, and each read may
                    // take up to 60 s.
                    httpURLConnection = (HttpURLConnection) new URL(renderInfo.url).openConnection();
                    httpURLConnection.setConnectTimeout(15000);
                    httpURLConnection.setReadTimeout(60000);
                    httpURLConnection.setInstanceFollowRedirects(true);
                    // The server reports -1 when the length is unknown. Any length of 0 or less is
                    // treated as unknown, and the size recorded in renderInfo is used instead.
                    long contentLengthLong = httpURLConnection.getContentLengthLong();
                    Long reportedLength = Long.valueOf(contentLengthLong);
                    if (contentLengthLong <= 0) {
                        reportedLength = null;
                    }
                    long expectedLength = reportedLength != null ? reportedLength.longValue() : renderInfo.bytes;
                    String title = renderInfo.name;
                    // Removes every character that is not a letter, digit, space, underscore or
                    // hyphen. For example, "My Clip!.v2" becomes "My Clipv2". If the result is
                    // blank after trimming, "render" is used.
                    Pattern pattern = Pattern.compile("[^A-Za-z0-9 _-]");
                    pattern.getClass();
                    String cleaned = pattern.matcher(title).replaceAll("");
                    cleaned.getClass();
                    String baseName = Strings.trim(cleaned).toString();
                    if (baseName.length() == 0) {
                        baseName = "render";
                    }
                    // The name includes the current time in seconds to keep it distinct. A GIF
                    // named "render" at second 1234 becomes DemoStudio_render_1234.gif.
                    String fileName = "DemoStudio_" + baseName + "_" + (System.currentTimeMillis() / 1000) + "." + (isGif ? "gif" : "mp4");
                    String mimeType = isGif ? "image/gif" : "video/mp4";
                    Uri collection = isGif ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", fileName);
                    contentValues.put("mime_type", mimeType);
                    // On Android Q and later, the item goes into a fixed subfolder and is flagged
                    // as pending, which keeps it hidden until the flag is cleared after the copy.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.put("relative_path", isGif ? "Pictures/Demo Studio" : "Movies/Demo Studio");
                        contentValues.put("is_pending", (Integer) 1);
                    }
                    itemUri = nleDraftsActivity.getContentResolver().insert(collection, contentValues);
                    // A null insert is turned into an exception, so it takes the same failure path
                    // as a network or I/O error.
                    if (itemUri == null) {
                        throw new IllegalStateException("no gallery");
                    }
                    OutputStream outputStream = nleDraftsActivity.getContentResolver().openOutputStream(itemUri);
                    outputStream.getClass();
                    try {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        try {
                            // Copies in 256 KiB chunks.
                            byte[] buffer = new byte[262144];
                            long total = 0;
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                                total += read;
                                // After each chunk, a progress update is posted to the UI thread.
                                // For example, 524288 bytes of an expected 2097152 gives 25. A
                                // non-positive expected length becomes a divisor of 1, and
                                // clamping caps the value at 100.
                                nleDraftsActivity.runOnUiThread(new DispatchTask4(progressDialog, MathUtils2.clamp((int) ((100 * total) / (expectedLength >= 1 ? expectedLength : 1L)), 0, 100), 12));
                            }
                        } catch (Throwable error) {
                            // On failure, the stream is closed with the original error attached
                            // and the error is rethrown. On success, the stream is closed
                            // explicitly after the loop.
                            CloseUtils.closeFinally(inputStream, error);
                            throw error;
                        }
                        inputStream.close();
                    } catch (Throwable error) {
                        CloseUtils.closeFinally(outputStream, error);
                        throw error;
                    }
                    outputStream.close();
                    // Clearing the pending flag only after both streams are closed makes the item
                    // visible only once it is complete.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.clear();
                        contentValues.put("is_pending", (Integer) 0);
                        nleDraftsActivity.getContentResolver().update(itemUri, contentValues, null, null);
                    }
                    result = Boolean.TRUE;
                } catch (Throwable error) {
                    result = new Failure(error);
                    if (itemUri != null) {
                        try {
                            nleDraftsActivity.getContentResolver().delete(itemUri, null, null);
                        } catch (Throwable ignored) {
                        }
                    }
                }
                // The connection is released after both success and failure.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
                // A Failure maps to false. Otherwise the result is TRUE, which is only set after
                // the copy finishes.
                boolean success = (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
                // The dialog and the outcome are handed back to the UI thread for display.
                nleDraftsActivity.runOnUiThread(new MediaShareTask(progressDialog, nleDraftsActivity, success, isGif, 0));
                return;
            case 4:
                VideoRecorder scheduler2 = (VideoRecorder) this.owner;
                FrameRequest frameRequest = (FrameRequest) this.payload;
                TaskListener taskListener = (TaskListener) this.extra;
                boolean requestFlag = this.flag;
                FrameRequest current = scheduler2.request;
                // A previous request that is still running is cancelled before it is replaced. A
                // finished one is simply overwritten.
                if (current != null && !current.future.isDone()) {
                    scheduler2.request.cancel();
                }
                // The new state is stored before attach is called, so attach sees the new request
                // as current.
                scheduler2.requestFlag = requestFlag;
                scheduler2.request = frameRequest;
                scheduler2.timebase = taskListener;
                scheduler2.attach(frameRequest, taskListener, true);
                return;
            case 5:
                ((LikeStatusCallback) this.owner).deliver((Boolean) this.payload, (Integer) this.extra, this.flag);
                return;
            default:
                boolean downloaded = this.flag;
                TimelineEditorActivity timelineEditorActivity = (TimelineEditorActivity) this.owner;
                FontEntry fontEntry = (FontEntry) this.payload;
                ObjectRef holder = (ObjectRef) this.extra;
                int pickMediaRequest = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // A failed download only shows a toast. It does not skip the render below.
                if (!downloaded) {
                    Toast.makeText(timelineEditorActivity, "Couldn't download ".concat(fontEntry.name), Toast.LENGTH_SHORT).show();
                }
                Object render = holder.element;
                // The holder must already contain the render action. If it is empty, the call
                // throws instead of invoking it.
                if (render == null) {
                    NullChecks.throwUninitialized("render");
                    throw null;
                }
                ((Action2) render).invoke();
                return;
        }
    }

    /**
     * Same as the generic constructor above, but takes the flag as the second argument.
     */
    public TaskRunnable4(Object owner, boolean flag, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Always builds kind 6, which run() handles in its default branch.
     */
    public TaskRunnable4(boolean downloaded, TimelineEditorActivity activity, FontEntry fontEntry, ObjectRef holder) {
        this.kind = 6;
        this.flag = downloaded;
        this.owner = activity;
        this.payload = fontEntry;
        this.extra = holder;
    }
}
