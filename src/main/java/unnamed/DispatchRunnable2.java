/*
 * A Runnable that holds one payload and a case number and, when run, does the matching small task.
 * The tasks are checking the backend for an app update, stopping or releasing a resource, fitting
 * the overlay to the letterboxed video, re-posting a frame callback, reporting an export timeout,
 * logging a slow intent, or posting an export task. The case number fixes the payload's type, so a
 * wrong pairing fails in run with ClassCastException. Each branch finishes its work and returns.
 */
package unnamed;

import android.graphics.RectF;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;

import com.dranotix.dranotix.editor.OverlayCanvasView;
import com.dranotix.dranotix.editor.VideoEditorActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONObject;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Values 0 to 7 pick a branch; any other value falls to the default, which treats the payload
     * as an ExportTask.
     */
    public final int caseId;
    public final Object payload;

    public DispatchRunnable2(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        switch (this.caseId) {
            case 0: {
                TaskDispatcher taskDispatcher = (TaskDispatcher) payload;
                Object response;
                try {
                    // This is a blocking network call, so this case has to run off the main
                    // thread; connect and read each time out after ten seconds.
                    HttpURLConnection conn = (HttpURLConnection) new URL(AppBackend.url() + "/app/version.json").openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestProperty("Accept", "application/json");
                    int code = conn.getResponseCode();
                    // Only a 2xx status counts as success; other codes still have their body read
                    // from the error stream, and that body is then discarded.
                    int ok = (200 <= code && code < 300) ? 1 : 0;
                    InputStream stream;
                    if (ok != 0) {
                        stream = conn.getInputStream();
                    } else {
                        stream = conn.getErrorStream();
                    }
                    String body = null;
                    // getErrorStream can return null when there is no error body, and then body
                    // stays null.
                    if (stream != null) {
                        InputStreamReader inputStreamReader = new InputStreamReader(stream, Charsets2.utf8);
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                        try {
                            String readText = IoUtils.readText(bufferedReader);
                            body = readText;
                        } catch (Throwable readError) {
                            // On a read failure the reader and the error go to closeSuppressed
                            // before the error is rethrown, so the outer catch turns it into a
                            // Failure.
                            Throwable rethrown = readError;
                            try {
                                throw rethrown;
                            } catch (Throwable error) {
                                CloseUtils.closeSuppressed(bufferedReader, rethrown);
                                throw error;
                            }
                        }
                        bufferedReader.close();
                    }
                    conn.disconnect();
                    // A non-2xx status or a missing body gives a null response rather than a
                    // Failure; both end with no update info.
                    if (ok == 0 || body == null) {
                        response = null;
                    } else {
                        response = new JSONObject(body);
                    }
                } catch (Throwable failure) {
                    response = new Failure(failure);
                }
                // Any thrown error, including invalid JSON rejected by the JSONObject constructor,
                // became a Failure above and is treated as no JSON here.
                JSONObject json = response instanceof Failure ? null : (JSONObject) response;
                UpdateInfo versionInfo = null;
                if (json != null) {
                    Object parsed;
                    try {
                        // Missing keys fall back to defaults: version 0, empty name and notes, and
                        // the backend's download page as the URL.
                        int versionCode = json.optInt("versionCode", 0);
                        String versionName = json.optString("versionName", "");
                        String notes = json.optString("notes", "");
                        String url = json.optString("url", AppBackend.url() + "/download");
                        parsed = new UpdateInfo(versionCode, versionName, notes, url);
                    } catch (Throwable failure) {
                        parsed = new Failure(failure);
                    }
                    if (!(parsed instanceof Failure)) {
                        versionInfo = (UpdateInfo) parsed;
                    }
                }
                // Delivers null whenever the request, status, body or parsing failed, so the
                // receiver has to accept null.
                LiveCallApi.deliver(taskDispatcher, versionInfo);
                return;
            }
            case 1: {
                Stoppable stoppable = (Stoppable) payload;
                stoppable.stop();
                return;
            }
            case 2: {
                VideoEditorActivity videoEditorActivity = (VideoEditorActivity) payload;
                SourceInfo sourceInfo = videoEditorActivity.sourceInfo;
                // Without source info nothing is laid out.
                if (sourceInfo != null) {
                    int w = sourceInfo.width;
                    int h = sourceInfo.height;
                    boolean isPortrait = sourceInfo.isPortrait();
                    int rot = sourceInfo.rotation;
                    // A 90 or 270 degree rotation swaps the sides, so 1920x1080 rotated 90 becomes
                    // 1080x1920.
                    if (rot == 90 || rot == 270) {
                        int i = h;
                        h = w;
                        w = i;
                    }
                    // Unknown dimensions fall back to 9:16 for portrait and 16:9 otherwise.
                    float aspect = (w <= 0 || h <= 0) ? isPortrait ? 0.5625f : 1.7777778f : ((float) w) / ((float) h);
                    View playerView = videoEditorActivity.playerView;
                    if (playerView == null) {
                        NullChecks.throwUninitialized("playerView");
                        throw null;
                    }
                    float frameWidth = (float) playerView.getWidth();
                    View playerView2 = videoEditorActivity.playerView;
                    if (playerView2 == null) {
                        NullChecks.throwUninitialized("playerView");
                        throw null;
                    }
                    float frameHeight = (float) playerView2.getHeight();
                    float drawW = frameWidth;
                    float drawH = frameHeight;
                    // Fits the picture inside the view: for a 1080x1920 view and aspect 16/9, 1080
                    // / 1.78 = 607.5 is not above 1920, so the height shrinks to 607.5 and the
                    // width stays 1080.
                    if (frameWidth / aspect > frameHeight) {
                        drawW = frameHeight * aspect;
                    } else {
                        drawH = frameWidth / aspect;
                    }
                    // Centres the picture; in that example offX is 0 and offY is (1920 - 607.5) /
                    // 2 = 656.25.
                    float offX = (frameWidth - drawW) / 2.0f;
                    float offY = (frameHeight - drawH) / 2.0f;
                    OverlayCanvasView overlayCanvas = videoEditorActivity.overlayCanvas;
                    // The overlay receives the picture's on-screen rectangle, and a missing
                    // overlay or player view throws through throwUninitialized.
                    if (overlayCanvas != null) {
                        overlayCanvas.setImageRect(new RectF(offX, offY, offX + drawW, offY + drawH));
                    } else {
                        NullChecks.throwUninitialized("overlays");
                        throw null;
                    }
                }
                return;
            }
            case 3: {
                CallbackHolder callbackHolder = (CallbackHolder) payload;
                // The callback is invoked with null as its argument.
                callbackHolder.callback.invoke(null);
                return;
            }
            case 4: {
                FrameTimingCallback frameCallback = (FrameTimingCallback) payload;
                // Registers the same callback again for the next vsync on its own choreographer.
                frameCallback.choreographer.postVsyncCallback(frameCallback);
                return;
            }
            case 5: {
                JsEvaluator jsEvaluator = (JsEvaluator) payload;
                // Locks on the evaluator itself, so the release cannot interleave with other code
                // synchronized on the same evaluator.
                synchronized (jsEvaluator) {
                    PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) jsEvaluator.wakeLock;
                    // Nothing happens when no wake lock is stored.
                    if (wakeLock != null) {
                        wakeLock.release();
                    }
                }
                return;
            }
            case 6: {
                ClipAdapter clipAdapter = (ClipAdapter) ((MultiplexListener) payload).target;
                long timeoutMs = clipAdapter.timeoutMs;
                LinkedHashMap entries = TraceConfig.entries;
                // Only takes and releases the lock
                synchronized (TraceConfig.class) {
                }
                Locale locale = Locale.US;
                // The message includes the adapter's timeoutMs, while the DebugTrace part is fixed
                // text.
                String message = Registry.concat(timeoutMs, "Abort: no output sample written in the last ",
                        " milliseconds. DebugTrace: \"Tracing disabled\"");
                // The message is wrapped as a muxer ExportException with code 7002 and handed to
                // the adapter's sink.
                ExportException exportException = new ExportException("Muxer error", new IllegalStateException(message), 7002, 0);
                ErrorSink errorSink = clipAdapter.sink;
                errorSink.report(exportException);
                return;
            }
            case 7: {
                IntentHolder intentHolder = (IntentHolder) payload;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Service took too long to process intent: ");
                stringBuilder.append(intentHolder.intent.getAction());
                stringBuilder.append(" finishing.");
                String logMessage = stringBuilder.toString();
                Log.w("FirebaseMessaging", logMessage);
                // The intent's metrics are completed with null only after the warning is logged.
                intentHolder.metrics.complete(null);
                return;
            }
            default: {
                ExportTask exportTask = (ExportTask) payload;
                // The task is not run here; a MultiplexListener of case 20 that wraps it is posted
                // to the task's own executor.
                exportTask.executor.post(new MultiplexListener(20, exportTask));
                return;
            }
        }
    }
}
