/*
 * Runs one of many short task bodies chosen by an integer kind, reading its four arguments from
 * untyped slots that run() casts back to the types that case expects. The bodies forward camera
 * capture callbacks, stream multipart HTTP uploads, encode a GIF export, handle media-session
 * controller requests and connections, move cloud drafts and renders, and load editor files. Most
 * background bodies catch any Throwable into a Failure value, turn it into a fallback result, and
 * post the outcome to a main handler, executor or runOnUiThread. Kinds 19 and 20 build new
 * TaskRunnables of kinds 21 and 22 this way, so those slot orders must stay matched.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.MediaDescription;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.Surface;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dranotix.dranotix.editor.NleDraftsActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one of several small background or callback tasks; {@link #kind} selects the body
 * and the four slots hold its arguments.
 */
public final class TaskRunnable implements Runnable {
    /** Selects which task body {@link #run()} executes. */
    public final int kind;
    /**
     * The four slots hold the arguments for the case chosen by kind, in the order that case casts
     * them. run() casts without checking, so a constructor call whose slot order does not match
     * its kind fails with ClassCastException only when the task runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /** The tag argument is not stored. */
    public TaskRunnable(SessionServer server, ControllerInfo controller, MediaRequest callback, String tag, Bundle extras) {
        // Kind 10 reads the server, controller, callback and extras. The tag is not kept because
        // that case never reads a fourth string.
        kind = 10;
        first = server; second = controller; third = callback; fourth = extras;
    }

    /** The server argument is not stored. */
    public TaskRunnable(SessionServer server, AtomicInteger resultCount, List items, ArrayList bitmapFutures, PlaceholderState result) {
        // Kind 7 counts finished bitmap futures in resultCount and completes result once every
        // item is counted. Its body reaches no server, so the slots start with the counter.
        kind = 7;
        first = resultCount; second = items; third = bitmapFutures; fourth = result;
    }

    /** The session argument is not stored. */
    public TaskRunnable(MediaNotificationManager holder, MediaSession2 session, String key, Bundle extras, SessionResult controller) {
        // Kind 12 only hands the holder, key, extras and controller on to the holder's main
        // executor, so the session has no slot.
        kind = 12;
        first = holder; second = key; third = extras; fourth = controller;
    }

    public TaskRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        // Generic form used for every other kind, including the follow-ups this class builds for
        // itself. Kind 21, for example, expects dialog, result, activity and media in that order,
        // as kind 19 supplies them.
        this.kind = kind;
        this.first = first; this.second = second; this.third = third; this.fourth = fourth;
    }

    @Override
    public final void run() {
        // Cases 0 through 28 are all listed. Any other value, negatives included, reaches the
        // default body, which downloads an editor resource.
        switch (kind) {
            case 0: {
                CaptureCallbackAdapter adapter = (CaptureCallbackAdapter) this.first;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.second;
                CaptureRequest captureRequest = (CaptureRequest) this.third;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) this.fourth;
                // Forwards a completed capture to the wrapped callback on whichever thread or
                // executor runs this task.
                adapter.callback.onCaptureCompleted(cameraCaptureSession, captureRequest, totalCaptureResult);
                return;
            }
            case 1: {
                CaptureCallbackAdapter adapter = (CaptureCallbackAdapter) this.first;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.second;
                CaptureRequest captureRequest = (CaptureRequest) this.third;
                CaptureFailure captureFailure = (CaptureFailure) this.fourth;
                // Failure counterpart of kind 0: the same three arguments reach the wrapped
                // callback's onCaptureFailed.
                adapter.callback.onCaptureFailed(cameraCaptureSession, captureRequest, captureFailure);
                return;
            }
            case 2: {
                ArrayList photos = (ArrayList) this.first;
                String caption = (String) this.second;
                PollSubmitCallback callback = (PollSubmitCallback) this.third;
                UploadProgressUpdater progressUpdater = (UploadProgressUpdater) this.fourth;
                ExecutorService executorService = BackgroundExecutor.executor;
                // Progress callback that is called with (bytes written so far, total bytes) while
                // the upload streams.
                SwitchCallback2 progress = new SwitchCallback2(1, progressUpdater);
                Object result;
                try {
                    // A random boundary per request makes it very unlikely that the marker also
                    // appears inside the photo bytes or the caption.
                    String boundary = "----formpart-" + UUID.randomUUID();
                    URLConnection openConnection = new URL(AppBackend.url() + "/meetup/posts").openConnection();
                    openConnection.getClass();
                    HttpURLConnection connection = (HttpURLConnection) openConnection;
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(15000);
                    // The connect timeout is 15 s and the read timeout is 120 s, which leaves the
                    // server time to answer after a large body; the room upload in kind 23 uses 30
                    // s.
                    connection.setReadTimeout(120000);
                    connection.setDoOutput(true);
                    // With redirects off, a 3xx response goes to readResult as it is, and the
                    // streamed body is not sent again to another location.
                    connection.setInstanceFollowRedirects(false);
                    // Takes the WebView cookie store's cookies for the backend URL, so this
                    // request carries the same session cookies as the app's web content. When the
                    // store has none, no Cookie header is sent.
                    String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                    if (cookie != null) {
                        connection.setRequestProperty("Cookie", cookie);
                    }
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=".concat(boundary));
                    connection.setRequestProperty("Accept", "application/json");
                    // First multipart part: the caption field, ending in CRLF so that the next
                    // boundary line starts on a fresh line.
                    byte[] captionBytes = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"caption\"\r\n\r\n" + caption
                            + "\r\n").getBytes(Charsets2.utf8);
                    captionBytes.getClass();
                    // Every photo part header is built before anything is sent, because
                    // fixed-length streaming needs the exact body size before the output stream
                    // opens.
                    ArrayList<byte[]> partHeaders = new ArrayList<>(ListUtils.sizeHint(photos, 10));
                    int size = photos.size();
                    int index = 0;
                    for (int position = 0; position < size; position++) {
                        Object item = photos.get(position);
                        // index only turns negative after int overflow. The helper is expected to
                        // throw, and the following throw null only runs if it returns.
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        // Each photo entry is a Pair2 whose first element is the image bytes and
                        // whose second is its MIME type.
                        String mimeType = (String) ((Pair2) item).second;
                        // The file extension is whatever follows the last slash of the MIME type,
                        // or the whole type if it has no slash. "image/png" gives photo_0.png,
                        // while "image/" gives a blank string and so falls back to jpg.
                        String extension = Strings.substringAfterLast(mimeType, '/', mimeType);
                        if (Strings.isBlank(extension)) {
                            extension = "jpg";
                        }
                        String disposition = "Content-Disposition: form-data; name=\"photos\"; filename=\"photo_"
                                + index + "." + extension + "\"\r\n";
                        byte[] header = ("--" + boundary + "\r\n" + disposition + "Content-Type: " + mimeType + "\r\n\r\n")
                                .getBytes(Charsets2.utf8);
                        header.getClass();
                        partHeaders.add(header);
                        index++;
                    }
                    // Closing delimiter. Its leading CRLF comes in addition to the CRLF that
                    // already ends each photo part and the caption part.
                    byte[] closing = ("\r\n--" + boundary + "--\r\n").getBytes(Charsets2.utf8);
                    closing.getClass();
                    // Total body size = caption bytes + for each photo (header + data + 2 for its
                    // trailing CRLF) + closing. A 100-byte caption, two photos with 120-byte
                    // headers and 5000 and 3000 data bytes, and a 50-byte closing give 100 + 5122
                    // + 3122 + 50 = 8394.
                    long headLength = captionBytes.length;
                    Iterator iterator = ListUtils.indices(photos).iterator();
                    long partsLength = 0L;
                    // Walks the indices 0 to size-1 of the photo list, so partHeaders and photos
                    // stay aligned by position.
                    while (((IntRangeIterator) iterator).hasNext) {
                        int partIndex = ((IntRangeIterator) iterator).nextInt();
                        partsLength = (long) partHeaders.get(partIndex).length
                                + ((byte[]) ((Pair2) photos.get(partIndex)).first).length + 2L + partsLength;
                    }
                    long total = headLength + partsLength + closing.length;
                    // From here on, the bytes written must equal total exactly: HttpURLConnection
                    // fails the request if the stream gets more or fewer bytes. Any change to the
                    // write loop must also change the length sum above.
                    connection.setFixedLengthStreamingMode(total);
                    OutputStream outputStream = connection.getOutputStream();
                    try {
                        outputStream.write(captionBytes);
                        long written = captionBytes.length;
                        // The first progress report covers the caption part only.
                        progress.invoke(written, total);
                        int count = photos.size();
                        int partIndex = 0;
                        // Repeats the header loop in the same order, so partIndex picks the header
                        // built for the same photo.
                        for (int position = 0; position < count; position++) {
                            Object item = photos.get(position);
                            if (partIndex < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            byte[] data = (byte[]) ((Pair2) item).first;
                            outputStream.write(partHeaders.get(partIndex));
                            long partWritten = written + partHeaders.get(partIndex).length;
                            progress.invoke(partWritten, total);
                            int chunk;
                            // Photo data goes out in 64 KiB chunks so progress can be reported.
                            for (int offset = 0; offset < data.length; offset += chunk) {
                                // Writes at most 64 KiB at a time. A 150000-byte photo goes out as
                                // 65536, 65536 and 18928 bytes, with one progress report after
                                // each.
                                chunk = Math.min(65536, data.length - offset);
                                outputStream.write(data, offset, chunk);
                                partWritten += (long) chunk;
                                progress.invoke(partWritten, total);
                            }
                            byte[] lineEnd = "\r\n".getBytes(Charsets2.utf8);
                            lineEnd.getClass();
                            outputStream.write(lineEnd);
                            // The added 2 matches the 2L per part in the length sum, so written
                            // stays equal to the bytes actually sent.
                            written = partWritten + 2L;
                            progress.invoke(written, total);
                            partIndex++;
                        }
                        outputStream.write(closing);
                        // Reports total/total only after the closing boundary is written, so full
                        // progress means the whole body has been sent.
                        progress.invoke(total, total);
                    } catch (Throwable writeError) {
                        // Closes the stream, records any close error as suppressed on the write
                        // error, and rethrows it. The outer catch then turns it into a Failure.
                        CloseUtils.closeSuppressed(outputStream, writeError);
                        throw writeError;
                    }
                    outputStream.close();
                    // Any exception while reading or parsing the response also becomes a Failure
                    // through the outer catch.
                    result = BackgroundExecutor.readResult(connection);
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                // A Failure from any step becomes one ComposeResult with success false and a fixed
                // retry message; a successful result is passed on as it was read.
                ComposeResult composeResult = (ComposeResult) (Result.exceptionOrNull(result) != null
                        ? new ComposeResult(false, "Upload failed \u2014 check your connection and try again.", null, null)
                        : result);
                // The callback always runs on the main handler, whether the upload succeeded or
                // failed.
                BackgroundExecutor.mainHandler.post(new DispatchTask8(10, callback, composeResult));
                return;
            }
            case 3: {
                TimelineRefresher refresher = (TimelineRefresher) this.first;
                AtomicBoolean finished = (AtomicBoolean) this.second;
                PendingUpdate update = (PendingUpdate) this.third;
                AtomicBoolean flag = (AtomicBoolean) this.fourth;
                // The finished check and the applyUpdate call both run inside refresher.lock. When
                // finished is already true, the update is dropped and flag is set instead, so the
                // caller can see it was skipped.
                synchronized (refresher.lock) {
                    if (!finished.get()) {
                        refresher.applyUpdate(update);
                    } else {
                        flag.set(true);
                    }
                }
                return;
            }
            case 4: {
                BottomSheetDialog dialog = (BottomSheetDialog) this.first;
                FileSaveRequest saveRequest = (FileSaveRequest) this.second;
                Activity activity = (Activity) this.third;
                ArrayList savedFiles = (ArrayList) this.fourth;
                // The bottom sheet closes before the editor starts, whichever branch is taken.
                dialog.dismiss();
                Intent intent;
                if (saveRequest.isVideo) {
                    int editorFlag = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    // Video saves pass only the first saved file, as video_uri.
                    Uri fromFile = Uri.fromFile((File) ListUtils.first(savedFiles));
                    fromFile.getClass();
                    activity.getClass();
                    intent = new Intent(activity, TimelineEditorActivity.class).putExtra("video_uri", fromFile);
                    intent.getClass();
                } else {
                    int editorFlag = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                    int n = ListUtils.sizeHint(savedFiles, 10);
                    ArrayList<Uri> uris = new ArrayList<>(n);
                    int size = savedFiles.size();
                    for (int position = 0; position < size; position++) {
                        uris.add(Uri.fromFile((File) savedFiles.get(position)));
                    }
                    activity.getClass();
                    intent = new Intent(activity, TimelineEditorActivity.class)
                            .putParcelableArrayListExtra("photo_uris", new ArrayList<>(uris));
                    intent.getClass();
                }
                // Both branches mark the editor launch as standalone.
                activity.startActivity(intent.putExtra("standalone", true));
                return;
            }
            case 5: {
                KeyframePanel exporter = (KeyframePanel) this.first;
                ExportRequest request = (ExportRequest) this.second;
                Handler handler = (Handler) this.third;
                NowPlayingAnimator listener = (NowPlayingAnimator) this.fourth;
                // Writes the GIF into a status_video folder under the app cache directory,
                // creating it if needed.
                File cacheDir = exporter.context.getCacheDir();
                File outputDir = new File(cacheDir, "status_video");
                outputDir.mkdirs();
                String uuid = UUID.randomUUID().toString();
                uuid.getClass();
                // File name is gif_ plus the last 8 characters of a random UUID plus .gif, so
                // repeated exports do not overwrite one another.
                String fileName = HashUtils.buildName("gif_", StringUtils.takeLast(8, uuid), ".gif");
                File gifFile = new File(outputDir, fileName);
                FileOutputStream fileStream = null;
                Bitmap bitmap = null;
                Object result;
                try {
                    ProjectCanvas canvasSize = exporter.project.canvas;
                    int canvasWidth = canvasSize.width;
                    // Canvas sides below 2 are raised to 2, so the aspect ratio below never
                    // divides by zero and never yields an empty image.
                    int sourceWidth = canvasWidth < 2 ? 2 : canvasWidth;
                    int canvasHeight = canvasSize.height;
                    int sourceHeight = canvasHeight < 2 ? 2 : canvasHeight;
                    // Output width is clamped to 64..1080 and height follows the canvas aspect. A
                    // 1920x1080 canvas at a requested width of 480 gives 1080 / 1920 * 480 = 270,
                    // and the height never goes below 2.
                    int width = MathUtils2.clamp(request.width, 64, 1080);
                    int scaledHeight = (int) ((float) sourceHeight / sourceWidth * width);
                    int height = scaledHeight >= 2 ? scaledHeight : 2;
                    // fps is clamped to 5..30. At 12 fps the frame interval is 1000000 / 12 =
                    // 83333 µs, and the encoder gets an integer delay of 1000 / 12 = 83.
                    int fps = MathUtils2.clamp(request.fps, 5, 30);
                    long duration = exporter.project.getDurationUs();
                    long start = request.startUs;
                    // The clip end is cut to the project duration, so a request past the end
                    // produces fewer frames.
                    long end = Math.min(duration, start + request.lengthUs);
                    long frameInterval = 1000000L / fps;
                    int frameCount = 1;
                    // Frame count is the span divided by the interval. 3 s at 12 fps gives 3000000
                    // / 83333 = 36. A span of zero or less still yields one frame.
                    int steps = (int) ((end - request.startUs) / frameInterval);
                    if (steps >= 1) {
                        frameCount = steps;
                    }
                    fileStream = new FileOutputStream(gifFile);
                    BufferedOutputStream bufferedStream = new BufferedOutputStream(fileStream, 8192);
                    GifEncoder encoder = new GifEncoder(bufferedStream, width, height, 1000 / fps);
                    // One ARGB bitmap is reused for every rendered frame, so anything kept from it
                    // has to be copied.
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.getClass();
                    // Up to four evenly spaced frames feed the shared palette.
                    ArrayList<Bitmap> paletteFrames = new ArrayList<>();
                    // Palette sample times are spread evenly from start toward end. Four samples
                    // over 0..3 s fall at 0, 0.75, 1.5 and 2.25 s, and a one-frame export samples
                    // only its start.
                    int sampleCount = Math.min(frameCount, 4);
                    for (int sample = 0; sample < sampleCount; sample++) {
                        long sampleStart = request.startUs;
                        long timeUs = sampleStart + (end - sampleStart) * sample / Math.min(frameCount, 4);
                        ClipRenderer.INSTANCE.renderFrame(bitmap, exporter.project, timeUs, exporter.context, exporter.renderAssets, null, false);
                        paletteFrames.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
                    }
                    encoder.buildPalette(paletteFrames);
                    // The palette copies are released once the palette is built. The working
                    // bitmap stays in use for encoding.
                    int paletteSize = paletteFrames.size();
                    for (int position = 0; position < paletteSize; position++) {
                        paletteFrames.get(position).recycle();
                    }
                    int frame = 0;
                    while (frame < frameCount) {
                        // Cancellation is checked before each frame. A cancelled export closes and
                        // deletes the partial file and returns without telling the listener
                        // anything.
                        if (exporter.cancelled) {
                            bitmap.recycle();
                            try {
                                fileStream.close();
                            } catch (IOException ignored) {
                            }
                            gifFile.delete();
                            return;
                        }
                        // Frame times step from the request start by whole intervals, so the last
                        // frame can fall short of end by less than one interval.
                        long offsetUs = frame * frameInterval;
                        ClipRenderer.INSTANCE.renderFrame(bitmap, exporter.project, request.startUs + offsetUs, exporter.context, exporter.renderAssets, null, false);
                        if (request.showOverlay) {
                            // The overlay is drawn on top of the rendered frame and gets the
                            // frame's offset from the export start, in seconds.
                            OverlayRenderer.draw(new Canvas(bitmap), width, height, request.overlay, offsetUs / 1E06, exporter.context);
                        }
                        encoder.encodeFrame(bitmap);
                        frame++;
                        // Progress is capped at 99, so frame 36 of 36 reports 99. Completion is
                        // signalled only by the success post after the file is closed.
                        int percent = MathUtils2.clamp(frame * 100 / frameCount, 0, 99);
                        handler.post(new DispatchTask4(listener, percent, 8));
                    }
                    OutputStream out = encoder.out;
                    // When the encoder has not yet written its palette, the header is written now,
                    // from colorTable or from a fresh 256-entry array if colorTable is null.
                    if (!encoder.paletteWritten) {
                        int[] palette = encoder.colorTable;
                        encoder.writeHeader(palette == null ? new int[256] : palette);
                    }
                    // 0x3B is the GIF trailer byte.
                    out.write(59);
                    // The data is flushed and the file closed before the listener hears of
                    // success, so it only ever gets a finished file.
                    out.flush();
                    fileStream.close();
                    bitmap.recycle();
                    // result holds the boolean returned by handler.post. Only a thrown exception
                    // produces a Failure, so a successful export skips the cleanup below.
                    result = handler.post(new RunnableTask(18, listener, gifFile));
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                // On failure the stream is closed, the bitmap released and the partial GIF deleted
                // before the error is posted to the listener.
                Throwable failure = Result.exceptionOrNull(result);
                if (failure != null) {
                    if (fileStream != null) {
                        CloseUtils.closeSuppressed(fileStream, failure);
                    }
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    gifFile.delete();
                    handler.post(new RunnableTask(19, listener, failure));
                }
                return;
            }
            case 6:
                ((ImageCaptureSource) this.first).capture((ImageCaptureSource.OutputFileOptions) this.second, (Executor) this.third, (BackgroundTask) this.fourth);
                return;
            case 7: {
                AtomicInteger resultCount = (AtomicInteger) this.first;
                List items = (List) this.second;
                ArrayList bitmapFutures = (ArrayList) this.third;
                BaseFuture future = (PlaceholderState) this.fourth;
                // Runs once per finished bitmap future. Only the call that brings the counter to
                // items.size() builds the list, so it is built exactly once; with 3 items, the
                // third call builds it. bitmapFutures is read by the same index as items.
                if (resultCount.incrementAndGet() == items.size()) {
                    ArrayList results = new ArrayList<>();
                    for (int i = 0; i < bitmapFutures.size(); i++) {
                        ListenableFuture bitmapFuture = (ListenableFuture) bitmapFutures.get(i);
                        Bitmap bitmap = null;
                        // A null future means the item has no artwork to load, and it is converted
                        // with a null bitmap.
                        if (bitmapFuture != null) {
                            try {
                                bitmap = (Bitmap) FutureUtils.getUninterruptibly(bitmapFuture);
                            } catch (CancellationException | ExecutionException e) {
                                LogUtil.debug("MLSLegacyStub", "Failed to get bitmap", e);
                                bitmap = null;
                            }
                        }
                        results.add(MediaItemFactory.fromMediaItemAlt((MediaItem) items.get(i), bitmap));
                    }
                    // Completes the shared future with every item converted, in the original
                    // order.
                    future.set(results);
                }
                return;
            }
            case 8: {
                SessionServer server = (SessionServer) this.first;
                ControllerInfo controller = (ControllerInfo) this.second;
                Bundle bundle = (Bundle) this.third;
                String key = (String) this.fourth;
                MediaSessionImpl session = server.session;
                // The item command runs only if the permission check passes for this controller
                // and the command code. Otherwise nothing is sent back.
                if (server.permissions.isAllowed(controller, 50001)) {
                    session.handleItemCommand(controller, key, MediaItemFactory.fromBundle(session.converter, bundle));
                }
                return;
            }
            case 9: {
                SessionServer server = (SessionServer) this.first;
                ControllerInfo controller = (ControllerInfo) this.second;
                MediaRequest request = (MediaRequest) this.third;
                String key = (String) this.fourth;
                // A denied controller still gets an answer: the request completes with null.
                if (!server.permissions.isAllowed(controller, 50004)) {
                    request.complete(null);
                } else {
                    MediaSessionImpl session = server.session;
                    // The library callback's future gets success and failure handlers on the
                    // session, and its value is mapped through ResultMapper. The forwarder then
                    // completes the request on whichever thread finishes the mapped future,
                    // because it runs on a direct executor.
                    ImmediateFuture itemFuture = session.libraryCallback.handle(session.instance, session.resolveController(controller), key);
                    itemFuture.addListener(new SuccessHandler(session, itemFuture, controller, 0), new FailureHandler(session, 0));
                    PlaceholderState mapped = FutureChains.transform(itemFuture, new ResultMapper(server, 0));
                    mapped.addListener(new ResultForwarder(mapped, request, 0), DirectExecutor2.INSTANCE);
                }
                return;
            }
            case 10: {
                SessionServer server = (SessionServer) this.first;
                ControllerInfo controller = (ControllerInfo) this.second;
                MediaRequest callback = (MediaRequest) this.third;
                Bundle extras = (Bundle) this.fourth;
                // Denied controllers get null. Allowed ones have an event record appended to their
                // callback's pending events under the holder lock, and then the session notifies
                // that controller.
                if (!server.permissions.isAllowed(controller, 50005)) {
                    callback.complete(null);
                } else {
                    BinderCallback controllerCallback = controller.callback;
                    controllerCallback.getClass();
                    CallbackHolder holder = (CallbackHolder) controllerCallback;
                    synchronized (holder.lock) {
                        holder.pendingEvents.add(new EventRecord(14));
                    }
                    MediaItemFactory.fromBundle(server.session.converter, extras);
                    server.session.notifyController(controller);
                }
                return;
            }
            case 11: {
                MediaSessionImpl session = (MediaSessionImpl) this.first;
                PlaceholderState future = (PlaceholderState) this.second;
                ControllerInfo controller = (ControllerInfo) this.third;
                String key = (String) this.fourth;
                // getDoneOrNull yields the envelope only when the future has finished. A missing
                // envelope or a non-zero code removes the key from both subscription records, so
                // the controller no longer counts as subscribed to it.
                MessageEnvelope envelope = (MessageEnvelope) MediaSessionImpl.getDoneOrNull(future);
                if (envelope == null || envelope.code != 0) {
                    BinderCallback controllerCallback = controller.callback;
                    controllerCallback.getClass();
                    session.subscriptions.remove(key, controller);
                    session.subscribedKeys.remove(controllerCallback, key);
                }
                return;
            }
            case 12: {
                MediaNotificationManager holder = (MediaNotificationManager) this.first;
                String key = (String) this.second;
                Bundle extras = (Bundle) this.third;
                SessionResult controller = (SessionResult) this.fourth;
                // Moves the work onto the holder's main executor. This task only forwards its
                // arguments.
                holder.mainExecutor.execute(new DispatchTask5(holder, controller, key, extras));
                return;
            }
            case 13: {
                MediaNotificationManager holder = (MediaNotificationManager) this.first;
                BaseFuture controllerFuture = (BaseFuture) this.second;
                MediaNotificationListener listener = (MediaNotificationListener) this.third;
                MediaSession2 session = (MediaSession2) this.fourth;
                try {
                    // A zero timeout means the controller future must already be done. If it is
                    // not, TimeoutException takes the same path as a failed or cancelled future,
                    // and the session is removed from the service.
                    SessionResult controller = (SessionResult) controllerFuture.get(0L, TimeUnit.MILLISECONDS);
                    // The notification may be refreshed before the listener is attached, so the
                    // first update does not wait for a later event.
                    if (holder.shouldNotify(session)) {
                        listener.manager.updateNotification(listener.session, false);
                    }
                    controller.addListener(listener);
                } catch (CancellationException | ExecutionException | InterruptedException | TimeoutException e) {
                    holder.service.removeSession(session);
                }
                return;
            }
            case 15: {
                SessionServer server = (SessionServer) this.first;
                AtomicReference reference = (AtomicReference) this.second;
                ControllerInfo controller = (ControllerInfo) this.third;
                ConditionVariable2 condition = (ConditionVariable2) this.fourth;
                // The connect result is stored before the condition opens, so a thread woken by
                // the condition reads the value already set.
                reference.set(server.connector.onConnect(controller));
                condition.open();
                return;
            }
            case 14: {
                QueueHost host = (QueueHost) this.first;
                AtomicInteger resultCount = (AtomicInteger) this.second;
                ArrayList items = (ArrayList) this.third;
                ArrayList bitmapFutures = (ArrayList) this.fourth;
                // Same counting scheme as kind 7: only the last arriving callback builds the
                // legacy queue, with bitmaps read by the same index as the items.
                if (resultCount.incrementAndGet() == items.size()) {
                    ArrayList queue = new ArrayList<>();
                    for (int i = 0; i < bitmapFutures.size(); i++) {
                        ListenableFuture bitmapFuture = (ListenableFuture) bitmapFutures.get(i);
                        Bitmap bitmap;
                        if (bitmapFuture != null) {
                            try {
                                bitmap = (Bitmap) FutureUtils.getUninterruptibly(bitmapFuture);
                            } catch (CancellationException | ExecutionException e) {
                                LogUtil.debug("MediaSessionLegacyStub", "Failed to get bitmap", e);
                                bitmap = null;
                            }
                        } else {
                            bitmap = null;
                        }
                        MediaDescription description = MediaItemFactory.fromMediaItem((MediaItem) items.get(i), bitmap);
                        // Each queue item's id is its position in the list, so the first item gets
                        // id 0.
                        long queueId = i == -1 ? -1L : i;
                        queue.add(new LegacyQueueItem(null, description, queueId));
                    }
                    // The whole queue is replaced on the compat session in one call.
                    LegacySessionStub.updateQueue(host.stub.sessionCompat, queue);
                }
                return;
            }
            case 16: {
                SessionStub2 stub = (SessionStub2) this.first;
                ControllerInfo controller = (ControllerInfo) this.second;
                MediaSessionImpl session = (MediaSessionImpl) this.third;
                MediaControllerInterface caller = (MediaControllerInterface) this.fourth;
                // Connection handshake. connected stays false until onConnected succeeds, and the
                // finally block releases the caller on every other exit.
                ConnectedControllers refresher = stub.refresher;
                boolean connected = false;
                try {
                    // The controller leaves the pending set first, whether the handshake then
                    // succeeds or not.
                    stub.pendingControllers.remove(controller);
                    // A stopped session gets no reply, and the caller is released in finally.
                    if (session.isStopped()) {
                        return;
                    }
                    BinderCallbackProxy controllerCallback = (BinderCallbackProxy) controller.callback;
                    controllerCallback.getClass();
                    IBinder binder = controllerCallback.binder.asBinder();
                    // The session's onConnect decides the command sets and the optional layouts
                    // for this controller.
                    ConnectionResult connection = session.onConnect(controller);
                    // A repeated connection request is only logged. Registration still goes ahead
                    // and refreshes the controller's binder and commands.
                    if (refresher.hasPending(controller)) {
                        LogUtil.warn("MediaSessionStub",
                                "Controller " + controller + " has sent connection request multiple times");
                    }
                    refresher.registerController(binder, controller, connection.sessionCommands, connection.playerCommands);
                    // If the lookup right after registering finds no entry, the request is dropped
                    // and the caller is released.
                    ControllerEntry entry = refresher.findController(controller);
                    if (entry == null) {
                        LogUtil.warn("MediaSessionStub", "Ignoring connection request from unknown controller info");
                        return;
                    }
                    PlayerWrapper playerWrapper = session.playerWrapper;
                    PlayerState playerState = session.playerState;
                    CommandSet playerCommands = connection.playerCommands;
                    PlayerState filteredState = stub.filterState(playerState);
                    MediaSession.Token token = ((SessionCompatImpl) session.legacyStub.sessionCompat.impl).token.platformToken;
                    // When the connection result leaves the custom layout or media buttons null,
                    // the session defaults are used.
                    ItemList customLayout = connection.customLayout == null ? session.defaultCustomLayout : connection.customLayout;
                    ItemList mediaButtons = connection.mediaButtons == null ? session.defaultMediaButtons : connection.mediaButtons;
                    ConnectionAccepted accepted = new ConnectionAccepted(1009000300, 8, stub, session.sessionStub, customLayout,
                            mediaButtons, session.sessionActivity, connection.sessionCommands, playerCommands,
                            playerWrapper.commands(), session.legacyHolder.session.getExtras(), session.sessionExtras,
                            filteredState, token);
                    // Stop is checked again after the reply is built. A session that stopped in
                    // between sends nothing, and the caller is released.
                    if (session.isStopped()) {
                        return;
                    }
                    try {
                        int sequenceNumber = entry.nextSequenceNumber();
                        Bundle bundle;
                        // LegacyBinder callers get the accepted object wrapped in a binder under
                        // BINDER_KEY. Other callers get a bundle shaped for the interface version
                        // they reported.
                        if (caller instanceof LegacyBinder) {
                            bundle = new Bundle();
                            bundle.putBinder(ConnectionAccepted.BINDER_KEY, new ParcelableBinder(accepted));
                        } else {
                            bundle = accepted.toBundle(controller.interfaceVersion);
                        }
                        // A RemoteException from this call leaves connected false, so the finally
                        // block treats the controller as never connected.
                        caller.onConnected(sequenceNumber, bundle);
                        connected = true;
                    } catch (RemoteException e) {
                        // The caller is released below as unconnected.
                    }
                    if (connected && (!session.checkSystemController || !MediaSessionImpl.isSystemController(controller))) {
                        session.callback.getClass();
                    }
                } finally {
                    // Covers the early returns, a failed onConnected and any thrown exception
                    // alike.
                    if (!connected) {
                        PackageUtils.callRemoteQuietly(caller);
                    }
                }
                return;
            }
            case 17: {
                MediaSessionImpl session = (MediaSessionImpl) this.first;
                BaseFuture future = (PlaceholderState) this.second;
                ResultConsumer consumer = (ResultConsumer) this.third;
                ListenableFuture value = (ListenableFuture) this.fourth;
                // A stopped session completes the future with null without running the consumer,
                // so anything waiting on it is released.
                if (session.isStopped()) {
                    future.set(null);
                    return;
                }
                // Anything the consumer throws is stored in the future instead of escaping this
                // task.
                try {
                    consumer.accept(value);
                    future.set(null);
                } catch (Throwable th) {
                    future.setException(th);
                }
                return;
            }
            case 18: {
                MediaSessionImpl session = (MediaSessionImpl) this.first;
                NotifyHelper notifier = (NotifyHelper) this.second;
                ControllerInfo controller = (ControllerInfo) this.third;
                List list = (List) this.fourth;
                // Nothing is dispatched after the session has stopped.
                if (!session.isStopped()) {
                    notifier.dispatch(session.playerWrapper, controller, list);
                }
                return;
            }
            case 19: {
                NleDraftsActivity nleDraftsActivity = (NleDraftsActivity) this.first;
                MediaInfo media = (MediaInfo) this.second;
                TextView progressText = (TextView) this.third;
                AlertDialog dialog = (AlertDialog) this.fourth;
                int draftsFlag = NleDraftsActivity.DEFAULT_FLAG;
                Object result;
                try {
                    // The upload runs here, off the UI thread, and reports progress through
                    // progressText. Its value or Failure then goes to kind 21 on the UI thread,
                    // together with the dialog, activity and media.
                    result = CloudApi.uploadProject(nleDraftsActivity, media.id, new ProgressTextUpdater2(nleDraftsActivity, progressText, 0));
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                nleDraftsActivity.runOnUiThread(new TaskRunnable(dialog, result, nleDraftsActivity, media, 21));
                return;
            }
            case 20: {
                NleDraftsActivity nleDraftsActivity = (NleDraftsActivity) this.first;
                ProjectSummary summary = (ProjectSummary) this.second;
                TextView progressText = (TextView) this.third;
                AlertDialog dialog = (AlertDialog) this.fourth;
                int draftsFlag = NleDraftsActivity.DEFAULT_FLAG;
                Object result;
                try {
                    // Download counterpart of kind 19: its value or Failure goes to kind 22 on the
                    // UI thread.
                    result = CloudApi.downloadProject(nleDraftsActivity, summary.id, new ProgressTextUpdater2(nleDraftsActivity, progressText, 1));
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                nleDraftsActivity.runOnUiThread(new TaskRunnable(dialog, result, nleDraftsActivity, summary, 22));
                return;
            }
            case 21: {
                Dialog pending = (AlertDialog) this.first;
                NleDraftsActivity activity = (NleDraftsActivity) this.third;
                MediaInfo info = (MediaInfo) this.fourth;
                int draftsFlag = NleDraftsActivity.DEFAULT_FLAG;
                // The progress dialog closes before either outcome is shown.
                pending.dismiss();
                Object result = this.second;
                if (!(result instanceof Failure)) {
                    CloudStatus cloudStatus = (CloudStatus) result;
                    // A successful upload updates the activity's cloud state only when a status
                    // came back. The toast and the list refresh happen either way.
                    if (cloudStatus != null) {
                        activity.cloudState = cloudStatus;
                    }
                    Toast.makeText(activity, "\"" + info.name + "\" is in the cloud", Toast.LENGTH_SHORT).show();
                    activity.populateDrafts();
                }
                // On failure the error is shown through the activity's cloud error handler.
                Throwable err = Result.exceptionOrNull(result);
                if (err != null) {
                    activity.showCloudError(err);
                }
                return;
            }
            case 22: {
                Dialog pending = (AlertDialog) this.first;
                NleDraftsActivity activity = (NleDraftsActivity) this.third;
                ProjectSummary summary = (ProjectSummary) this.fourth;
                int draftsFlag = NleDraftsActivity.DEFAULT_FLAG;
                pending.dismiss();
                Object result = this.second;
                if (!(result instanceof Failure)) {
                    // A successful download returns the restored draft's id.
                    String id = (String) result;
                    activity.populateDrafts();
                    Toast.makeText(activity, "\"" + summary.name + "\" is back on this phone", Toast.LENGTH_SHORT).show();
                    // With no user id set, the draft opens in a standalone editor. Otherwise the
                    // activity finishes with RESULT_OK and returns the id under nle_draft_id.
                    if ((String) activity.userId.getValue() == null) {
                        id.getClass();
                        Intent editorIntent = new Intent(activity, TimelineEditorActivity.class).putExtra("draft_id", id);
                        editorIntent.getClass();
                        activity.startActivity(editorIntent.putExtra("standalone", true));
                    } else {
                        activity.setResult(-1, new Intent().putExtra("nle_draft_id", id));
                        activity.finish();
                    }
                }
                Throwable err = Result.exceptionOrNull(result);
                if (err != null) {
                    activity.showCloudError(err);
                }
                return;
            }
            case 23: {
                String name = (String) this.first;
                List handles = (List) this.second;
                byte[] photo = (byte[]) this.third;
                ResultCallback9 callback = (ResultCallback9) this.fourth;
                RoomApi roomApi = RoomApi.INSTANCE;
                Object result;
                try {
                    // Creates a room with a multipart POST of the name, the handles as a JSON
                    // array and an optional photo.
                    String boundary = "----formpart-" + UUID.randomUUID();
                    URLConnection openConnection = new URL(AppBackend.url() + "/meetup/rooms").openConnection();
                    openConnection.getClass();
                    HttpURLConnection connection = (HttpURLConnection) openConnection;
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(30000);
                    connection.setDoOutput(true);
                    connection.setInstanceFollowRedirects(false);
                    String cookie = CookieManager.getInstance().getCookie(AppBackend.url());
                    if (cookie != null) {
                        connection.setRequestProperty("Cookie", cookie);
                    }
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=".concat(boundary));
                    connection.setRequestProperty("Accept", "application/json");
                    // handles is sent as one JSON array text, for example ["a","b"].
                    String handlesJson = new JSONArray((Collection) handles).toString();
                    handlesJson.getClass();
                    StringBuilder sb = new StringBuilder("--");
                    sb.append(boundary);
                    sb.append("\r\nContent-Disposition: form-data; name=\"name\"\r\n\r\n");
                    sb.append(name);
                    sb.append("\r\n--");
                    sb.append(boundary);
                    sb.append("\r\nContent-Disposition: form-data; name=\"handles\"\r\n\r\n");
                    sb.append(handlesJson);
                    sb.append("\r\n");
                    // The photo part header is written only when photo bytes exist. It always uses
                    // the file name room.jpg and type image/jpeg.
                    if (photo != null) {
                        sb.append("--");
                        sb.append(boundary);
                        sb.append("\r\nContent-Disposition: form-data; name=\"photo\"; filename=\"");
                        sb.append("room.jpg");
                        sb.append("\"\r\nContent-Type: image/jpeg\r\n\r\n");
                    }
                    String headText = sb.toString();
                    Charset utf8 = Charsets2.utf8;
                    byte[] head = headText.getBytes(utf8);
                    head.getClass();
                    byte[] tail = ("\r\n--" + boundary + "--\r\n").getBytes(utf8);
                    tail.getClass();
                    int photoLength = photo != null ? photo.length : 0;
                    // Body size = head + photo + tail. A 300-byte head, 20000-byte photo and
                    // 50-byte tail give 20350; without a photo it is head + tail.
                    connection.setFixedLengthStreamingMode((long) (head.length + photoLength + tail.length));
                    OutputStream outputStream = connection.getOutputStream();
                    try {
                        // Writes exactly head, photo and tail, matching the fixed length set
                        // above.
                        outputStream.write(head);
                        if (photo != null) {
                            outputStream.write(photo);
                        }
                        outputStream.write(tail);
                    } catch (Throwable writeError) {
                        CloseUtils.closeSuppressed(outputStream, writeError);
                        throw writeError;
                    }
                    outputStream.close();
                    result = RoomApi.readJsonResponse(connection);
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                // A network or response error is logged and then handled like a missing response.
                Throwable failure = Result.exceptionOrNull(result);
                if (failure != null) {
                    Log.e("RoomApi", "create room failed", failure);
                }
                JSONObject json = (JSONObject) (result instanceof Failure ? null : result);
                RoomResponse response;
                if (json != null) {
                    Object parsed;
                    try {
                        // A parse error, or a null parse result, falls back to
                        // RoomResponse.DEFAULT.
                        parsed = RoomResponseParser.parse(json);
                    } catch (Throwable th) {
                        parsed = new Failure(th);
                    }
                    response = (RoomResponse) (!(parsed instanceof Failure) ? parsed : null);
                    if (response == null) {
                        response = RoomResponse.DEFAULT;
                    }
                } else {
                    response = RoomResponse.DEFAULT;
                }
                // The callback gets either the parsed response or RoomResponse.DEFAULT, never the
                // exception itself.
                RoomApi.postToMain(callback, response);
                return;
            }
            case 24: {
                TexturePreview preview = (TexturePreview) this.first;
                Surface surface = (Surface) this.second;
                SurfaceFuture surfaceFuture = (SurfaceFuture) this.third;
                PendingSurfaceRequest surfaceRequest = (PendingSurfaceRequest) this.fourth;
                DebugFlags.log("TextureViewImpl", "Safe to release surface.");
                // Any scheduled release task is finished and cleared before the surface is
                // released.
                ScheduleEventTask releaseTask = preview.releaseTask;
                if (releaseTask != null) {
                    releaseTask.finish();
                    preview.releaseTask = null;
                }
                surface.release();
                // The pending future and request are cleared only if they are still the ones this
                // task released, so a newer request set in the meantime stays in place.
                if (preview.pendingSurfaceFuture == surfaceFuture) {
                    preview.pendingSurfaceFuture = null;
                }
                if (preview.pendingRequest == surfaceRequest) {
                    preview.pendingRequest = null;
                }
                return;
            }
            case 25: {
                TimelineEditorActivity activity = (TimelineEditorActivity) this.first;
                ImportCallback starter = (ImportCallback) this.second;
                Uri uri = (Uri) this.third;
                CompoundSettings settings = (CompoundSettings) this.fourth;
                int editorFlag = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // The progress UI is shown before rendering starts, so it is visible while the
                // render runs.
                activity.showProgress("Rendering your video", false);
                starter.start(uri, settings);
                return;
            }
            case 26: {
                File renderFile = (File) this.first;
                TimelineEditorActivity activity = (TimelineEditorActivity) this.second;
                CompoundSettings settings = (CompoundSettings) this.third;
                ProgressDialog progressDialog = (ProgressDialog) this.fourth;
                int editorFlag = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                long totalBytes = renderFile.length();
                Object result;
                try {
                    // The size is raised to at least 1 byte, so the progress listener never gets a
                    // zero total.
                    if (totalBytes < 1L) {
                        totalBytes = 1L;
                    }
                    Project project = activity.project;
                    // Uploading needs a loaded project. A null project throws, and the catch turns
                    // that into a Failure.
                    if (project == null) {
                        NullChecks.throwUninitialized("project");
                        throw null;
                    }
                    String safeName = project.name;
                    // A blank project name is uploaded as "Render".
                    if (Strings.isBlank(safeName)) {
                        safeName = "Render";
                    }
                    Project currentProject = activity.project;
                    if (currentProject == null) {
                        NullChecks.throwUninitialized("project");
                        throw null;
                    }
                    // Duration is sent in milliseconds: 12500000 µs becomes 12500.
                    result = CloudApi.uploadRender(activity, renderFile, safeName, currentProject.id, settings.width, settings.height,
                            settings.durationUs / 1000L, new UploadProgressListener(activity, progressDialog, totalBytes));
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                // The value or Failure goes to the UI thread together with the progress dialog.
                activity.runOnUiThread(new BackgroundTask6(progressDialog, result, activity, 17));
                return;
            }
            case 27: {
                TimelineEditorActivity activity = (TimelineEditorActivity) this.first;
                FontEntry font = (FontEntry) this.second;
                TextPayload payload = (TextPayload) this.third;
                ObjectRef ref = (ObjectRef) this.fourth;
                int editorFlag = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                // The download runs off the UI thread; only its outcome is applied on the UI
                // thread.
                boolean isDownloaded = FontRepository.downloadFont(activity, font);
                // The download blocks this thread. The flag saying whether it succeeded is handed
                // to the UI thread, where the font is applied.
                activity.runOnUiThread(new TaskRunnable3(ref, font, payload, activity, isDownloaded));
                return;
            }
            case 28: {
                Activity activity = (TimelineEditorActivity) this.first;
                File mediaFile = (File) this.second;
                SavedMedia media = (SavedMedia) this.third;
                ImageView imageView = (ImageView) this.fourth;
                int editorFlag = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                Object result;
                try {
                    String path = mediaFile.getPath();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Non-video files decode at a sample size of 4, a quarter of the width and
                    // height; videos decode at full size.
                    options.inSampleSize = media.kind.equals("video") ? 1 : 4;
                    result = BitmapFactory.decodeFile(path, options);
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                Bitmap bitmap = (Bitmap) (result instanceof Failure ? null : result);
                // If decoding fails or throws, no bitmap is posted and the image view keeps what
                // it shows.
                if (bitmap != null) {
                    activity.runOnUiThread(new ImageBitmapSetter(imageView, bitmap, 3));
                }
                return;
            }
            default: {
                Activity activity = (TimelineEditorActivity) this.first;
                EditorResource resource = (EditorResource) this.second;
                TextView progressText = (TextView) this.third;
                ObjectRef ref = (ObjectRef) this.fourth;
                int editorFlag = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                Object result;
                try {
                    // A target file that already has content is used as it is, and nothing is
                    // downloaded.
                    File target = EditorUtils.resourceFile(activity, resource);
                    result = target;
                    if (target.length() <= 0L) {
                        // Data goes to a .part file first, so the target only gets content once a
                        // download has finished.
                        File partFile = new File(target.getPath() + ".part");
                        URLConnection openConnection = new URL(resource.url).openConnection();
                        openConnection.getClass();
                        HttpURLConnection connection = (HttpURLConnection) openConnection;
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(120000);
                        long contentLength = connection.getContentLengthLong();
                        // The expected size comes from Content-Length, or from the resource's
                        // declared bytes when the server sends none. With neither, no progress is
                        // reported.
                        long totalBytes = contentLength > 0L ? contentLength : resource.bytes;
                        // For an HTTP error status this call throws, and the exception ends up as
                        // a Failure.
                        InputStream inputStream = connection.getInputStream();
                        try {
                            FileOutputStream outputStream = new FileOutputStream(partFile);
                            try {
                                // Reads in 128 KiB blocks and posts progress after each one.
                                byte[] buffer = new byte[131072];
                                long downloadedBytes = 0L;
                                while (true) {
                                    int count = inputStream.read(buffer);
                                    if (count < 0) {
                                        break;
                                    }
                                    outputStream.write(buffer, 0, count);
                                    downloadedBytes += (long) count;
                                    if (totalBytes > 0L) {
                                        // Percent uses long arithmetic and is capped at 99 while
                                        // data is still arriving: 300 KiB of 1000 KiB reports 30.
                                        // 100 is posted only after the rename.
                                        int percent = MathUtils2.clamp((int) (100L * downloadedBytes / totalBytes), 0, 99);
                                        activity.runOnUiThread(new DispatchTask4(progressText, percent, 22));
                                    }
                                }
                            } catch (Throwable writeError) {
                                CloseUtils.closeSuppressed(outputStream, writeError);
                                throw writeError;
                            }
                            outputStream.close();
                        } catch (Throwable readError) {
                            CloseUtils.closeSuppressed(inputStream, readError);
                            throw readError;
                        }
                        inputStream.close();
                        // Downloads under 512 bytes are treated as failed.
                        if (partFile.length() < 512L) {
                            partFile.delete();
                            // A too-short download passes null on, the same as a failure.
                            result = null;
                        } else {
                            partFile.renameTo(target);
                            activity.runOnUiThread(new DispatchTask4(progressText, 100, 22));
                        }
                    }
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                // The follow-up always runs on the UI thread, with the file, or with null after a
                // failure or a too-short download.
                File file = (File) (result instanceof Failure ? null : result);
                activity.runOnUiThread(new EditorBackgroundTask(file, activity, resource, ref, 0));
                return;
            }
        }
    }
}
