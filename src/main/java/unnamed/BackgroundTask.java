/*
 * Dispatches one integer kind to one of many unrelated jobs, with the two untyped slots KIND_1 and
 * KIND_3 carrying that job's inputs, each cast to the type its case expects. Several cases do
 * blocking work, such as HTTP fetches, file writes or frame sampling, and then post a follow-up to
 * the UI thread, often as another BackgroundTask, so kinds 7 and 8 and kinds 10 and 9 must agree
 * on which slot holds what. Download cases fetch a sticker URL with timeouts, write the bytes into
 * the cache "stickers" directory and turn any failure into null through a Failure wrapper. Other
 * cases update status, sticker or timeline editor screens, deliver API results to callbacks, or
 * finish camera capture and preview surface requests. A BackgroundTask also serves as a camera
 * on-disk callback through onError. Any throwable that escapes run is rethrown unchecked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.dranotix.dranotix.editor.NleCameraActivity;
import com.dranotix.dranotix.editor.TimelineEditorActivity;
import com.dranotix.dranotix.status.StatusComposerActivity;
import com.dranotix.dranotix.status.StatusViewerActivity;
import com.dranotix.dranotix.stickers.StickerLibraryActivity;
import com.dranotix.dranotix.stickers.StickerMakerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

// Runs one of several small background or UI-thread jobs, selected by kind.
public final class BackgroundTask implements Runnable {
    /**
     * Selects the switch case in run. Values 0 to 28 have their own cases, and any other value
     * falls through to the default sticker download for a composer host.
     */
    public final int kind;

    /**
     * First input slot. Its type depends on kind. When this instance is a camera on-disk callback,
     * onError and kind 14 also read it as the camera activity.
     */
    public final Object KIND_1;
    /**
     * Second input slot, typed per kind. Kind 14 reads it as the File the captured photo was
     * written to when this instance is the on-disk callback.
     */
    public final Object KIND_3;

    /**
     * On-disk capture callback role: the photo could not be saved. The camera screen (KIND_1) says
     * so; other owners have nothing to show.
     */
    public final void onError(ErrorCodeException error) {
        // The instanceof check makes this a no-op for any owner that is not an Activity, so the
        // same class can act as a callback without a screen.
        if (KIND_1 instanceof Activity) {
            Toast.makeText((Activity) KIND_1, "Couldn't take the photo", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores both slots with no type check. A kind paired with the wrong slot types fails with a
     * ClassCastException only when run executes, not here.
     */
    public BackgroundTask(int kind, Object kind1, Object KIND_3) {
        this.kind = kind;
        this.KIND_1 = kind1;
        this.KIND_3 = KIND_3;
    }

    @Override
    public final void run() {
        // One try covers the whole switch, so checked exceptions such as IOException from URL or
        // UnsupportedEncodingException from URLEncoder can leave run through sneakyThrow even
        // though Runnable declares none.
        try {
            int kind = this.kind;
            // Shared by kind 7 and the default case as the MIME type of non-GIF stickers.
            String pngMime = "image/png";
            // Extension used for non-GIF stickers in kind 7 and the default case. Kind 10 writes
            // its own ".png" literal instead.
            String pngExtension = "png";
            Object second = KIND_3;
            Object first = KIND_1;
            switch (kind) {
                // The second slot must hold an Integer or null here; anything else fails the cast
                // before the callback runs.
                case 0:
                    {
                        ((ResultCallback9) first).invoke((Integer) second);
                        return;
                    }
                // Unlike kind 0, the second slot goes to the callback uncast, so any type is
                // accepted.
                case 1:
                    {
                        ((ResultCallback9) first).invoke(second);
                        return;
                    }
                case 2:
                    {
                        // Success path of a video preparation for the status composer. The
                        // callback object carries both the activity and the caption.
                        AudioCallbackExecutor callback = (AudioCallbackExecutor) first;
                        File file = (File) second;
                        StatusComposerActivity activity = (StatusComposerActivity) callback.activity;
                        // Progress is pushed to 100 only while the activity is not finishing, so a
                        // closing screen is not redrawn.
                        if (!activity.isFinishing()) {
                            activity.showProgress(100, "Preparing video\u2026");
                        }
                        // The send is gated on both finishing and destroyed. Clearing pendingTask
                        // first marks the preparation as done before sendMedia starts the upload
                        // with type video/mp4 and kind "video".
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            activity.pendingTask = null;
                            activity.sendMedia(file, "video/mp4", (String) callback.caption, "video", null, null, 0L);
                        }
                        return;
                    }
                case 3:
                    {
                        AudioCallbackExecutor callback = (AudioCallbackExecutor) first;
                        // Failure path of the same preparation. A null exception message is
                        // replaced with a generic sentence, so the toast never shows empty text.
                        String message = ((ExportException) second).getMessage();
                        if (message == null) {
                            message = "Could not process that video.";
                        }
                        StatusComposerActivity activity = (StatusComposerActivity) callback.activity;
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            activity.pendingTask = null;
                            activity.setBusy(false);
                            ActivityStatusComposerBinding binding = activity.binding;
                            // binding must be set before this runs. A missing binding is reported
                            // through Intrinsics.throwUninitialized instead of a silent
                            // NullPointerException.
                            if (binding == null) {
                                Intrinsics.throwUninitialized("binding");
                                throw null;
                            }
                            // Busy state and the progress container are both reset, so the
                            // composer is usable again after the error toast.
                            binding.progressContainer.setVisibility(View.GONE);
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                case 4:
                    {
                        StatusViewerActivity activity = (StatusViewerActivity) first;
                        StatusItem item = (StatusItem) second;
                        int requestCode = StatusViewerActivity.REQUEST_CODE;
                        // showItem runs only when Intrinsics.a returns true for the current status
                        // and the loaded item, so a load that finishes after the user has moved on
                        // does not replace what is on screen.
                        if (Intrinsics.a(activity.getCurrentStatus(), item)) {
                            activity.showItem(item);
                        }
                        // Runs in both cases, so the loading indicator clears even when the loaded
                        // item is no longer current.
                        activity.setLoading(false);
                        return;
                    }
                case 5:
                    {
                        StatusViewerActivity activity = (StatusViewerActivity) first;
                        ExoPlayerHandle player = (ExoPlayerHandle) second;
                        // The identity check skips a player that was replaced while this task was
                        // queued. The playWhenReady value mirrors the viewer's paused state, so a
                        // paused viewer prepares without starting playback.
                        if (activity.videoPlayer == player && !activity.isFinishing()) {
                            player.prepare();
                            player.setPlayWhenReady(!activity.isPaused());
                        }
                        return;
                    }
                case 6:
                    {
                        Long before = (Long) first;
                        ResultCallback9 callback = (ResultCallback9) second;
                        // The cursor is added as a query only when it is non-null. For example,
                        // before = 42 gives "/meetup/stickers/discover?before=42", and null gives
                        // the bare path for the first page.
                        JSONObject json = ProfileApi.getJson("/meetup/stickers/discover".concat(before != null ? "?before=" + before : ""));
                        StickerDiscoverResult result;
                        if (json != null) {
                            Object parsed;
                            try {
                                StickerDiscoverResult empty = StickerDiscoverResult.EMPTY;
                                // A parse that throws is caught here and becomes a Failure, so a
                                // malformed response cannot escape run.
                                parsed = StickerParser.parseDiscover(json);
                            } catch (Throwable e) {
                                parsed = new Failure(e);
                            }
                            // A Failure and a null parse both end as EMPTY, as does a null
                            // response further down, so the callback always receives a non-null
                            // result.
                            result = (StickerDiscoverResult) (parsed instanceof Failure ? null : parsed);
                            if (result == null) {
                                result = StickerDiscoverResult.EMPTY;
                            }
                        } else {
                            result = StickerDiscoverResult.EMPTY;
                        }
                        // The result goes to the callback through StickerApi.deliver rather than
                        // by a direct call.
                        StickerApi.deliver(callback, result);
                        return;
                    }
                case 7:
                    {
                        // Downloads the sticker into the cache directory, then shares it on the UI thread.
                        StickerLibraryActivity activity = (StickerLibraryActivity) first;
                        Sticker sticker = (Sticker) second;
                        int requestCode = StickerLibraryActivity.REQUEST_CODE;
                        Object result;
                        try {
                            String imageUrl = sticker.imageUrl;
                            boolean isGif = sticker.isGif;
                            // Timeouts are in milliseconds: 15 s to connect and 20 s between
                            // reads. A stalled server ends up as a Failure rather than a thread
                            // blocked forever.
                            URLConnection connection = new URL(imageUrl).openConnection();
                            connection.setConnectTimeout(15000);
                            connection.setReadTimeout(20000);
                            InputStream inputStream = connection.getInputStream();
                            byte[] bytes;
                            try {
                                bytes = ByteStreams.readAllBytes(inputStream);
                            } catch (Throwable readError) {
                                // On a read failure the stream and error go to
                                // CloseUtils.closeFinally before the rethrow. The plain close()
                                // below runs only on success.
                                CloseUtils.closeFinally(inputStream, readError);
                                throw readError;
                            }
                            // The plain close runs only after a full read. Any error from it is
                            // caught by the outer catch and becomes a Failure.
                            inputStream.close();
                            File cacheDir = activity.getCacheDir();
                            File stickerDir = new File(cacheDir, "stickers");
                            // The mkdirs result is not checked. If the directory cannot be made,
                            // the FileOutputStream below throws, and that also lands in the
                            // Failure branch.
                            stickerDir.mkdirs();
                            String extension = isGif ? "gif" : pngExtension;
                            // File names are keyed by sticker id, so the same sticker overwrites
                            // its earlier cached copy. For example, id 7 as a GIF gives
                            // sticker_7.gif, and as a PNG gives sticker_7.png.
                            String fileName = "sticker_" + sticker.id + "." + extension;
                            File file = new File(stickerDir, fileName);
                            FileOutputStream stream = new FileOutputStream(file);
                            try {
                                stream.write(bytes);
                            } catch (Throwable writeError) {
                                CloseUtils.closeFinally(stream, writeError);
                                throw writeError;
                            }
                            stream.close();
                            String absolutePath = file.getAbsolutePath();
                            String mimeType = isGif ? "image/gif" : pngMime;
                            // The pair holds the absolute path as a String first and the MIME type
                            // second. Kind 8 casts the two fields in that order.
                            result = new Pair2(absolutePath, mimeType);
                        } catch (Throwable failure) {
                            // Any failure is wrapped in Failure and then turned into a null pair. Kind
                            // 8 treats null as "show the retry toast", so no exception reaches the
                            // UI thread.
                            result = new Failure(failure);
                        }
                        Pair2 pair = (Pair2) (result instanceof Failure ? null : result);
                        // The pair goes in the first slot and the activity in the second, matching
                        // the casts in kind 8.
                        activity.runOnUiThread(new BackgroundTask(8, pair, activity));
                        return;
                    }
                case 8:
                    {
                        Pair2 pair = (Pair2) first;
                        Context context = (StickerLibraryActivity) second;
                        int requestCode = StickerLibraryActivity.REQUEST_CODE;
                        if (pair == null) {
                            Toast.makeText(context, "Couldn't prepare that sticker for sharing \u2014 try again.", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            String path = (String) pair.first;
                            String mimeType = (String) pair.second;
                            // The authority is the package name followed by ".fileprovider".
                            // FileProvider.getUriForFile throws if no provider is registered under
                            // that authority or if the path lies outside the provider's configured
                            // roots.
                            Uri uri = FileProvider.getUriForFile(context, HashUtils.concat(context.getPackageName(), ".fileprovider"),
                                    new File(path));
                            // A standard ACTION_SEND with the file as EXTRA_STREAM and the
                            // sticker's MIME type, so receivers can filter by image/gif or
                            // image/png.
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType(mimeType);
                            intent.putExtra("android.intent.extra.STREAM", uri);
                            // Without FLAG_GRANT_READ_URI_PERMISSION the receiving
                            // app could not open the content URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // Wrapping in a chooser lets the user pick the target app each time,
                            // with "Share sticker" as the title.
                            context.startActivity(Intent.createChooser(intent, "Share sticker"));
                        }
                        return;
                    }
                case 9:
                    {
                        StickerMakerActivity activity = (StickerMakerActivity) first;
                        String path = (String) second;
                        StickerMakerBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        // The share button is re-enabled before the null check, so the user can
                        // try again after a failure and share again after a success.
                        binding.shareButton.setEnabled(true);
                        if (path == null) {
                            Toast.makeText(activity, "Couldn't prepare that sticker for sharing \u2014 try again.", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            // The path is kept on the activity before sharing, so later actions
                            // can reuse the file without downloading it again.
                            activity.stickerPath = path;
                            activity.shareSticker(path);
                        }
                        return;
                    }
                case 10:
                    {
                        StickerMakerActivity activity = (StickerMakerActivity) first;
                        Sticker sticker = (Sticker) second;
                        // Same download-and-cache flow as kind 7, but the file is always named
                        // with ".png" whatever isGif says, and only the path string is returned.
                        int requestCode = StickerMakerActivity.REQUEST_CODE;
                        Object result;
                        try {
                            String imageUrl = sticker.imageUrl;
                            URLConnection connection = new URL(imageUrl).openConnection();
                            connection.setConnectTimeout(15000);
                            connection.setReadTimeout(20000);
                            InputStream inputStream = connection.getInputStream();
                            byte[] bytes;
                            try {
                                bytes = ByteStreams.readAllBytes(inputStream);
                            } catch (Throwable readError) {
                                CloseUtils.closeFinally(inputStream, readError);
                                throw readError;
                            }
                            inputStream.close();
                            File cacheDir = activity.getCacheDir();
                            File stickerDir = new File(cacheDir, "stickers");
                            stickerDir.mkdirs();
                            // For example, id 12 gives sticker_12.png. This is the same name kind
                            // 7 uses for a non-GIF sticker with that id, so the two flows share
                            // one cached file.
                            String fileName = "sticker_" + sticker.id + ".png";
                            File file = new File(stickerDir, fileName);
                            FileOutputStream stream = new FileOutputStream(file);
                            try {
                                stream.write(bytes);
                            } catch (Throwable writeError) {
                                CloseUtils.closeFinally(stream, writeError);
                                throw writeError;
                            }
                            stream.close();
                            result = file.getAbsolutePath();
                        } catch (Throwable failure) {
                            result = new Failure(failure);
                        }
                        // Any failure, from network, read or write, becomes a null path, which
                        // kind 9 shows as the retry toast.
                        String path = (String) (result instanceof Failure ? null : result);
                        // The slot order is the reverse of the kind 7 to kind 8 hand-off: the
                        // activity goes first and the path second, matching the casts in kind 9.
                        activity.runOnUiThread(new BackgroundTask(9, activity, path));
                        return;
                    }
                case 11:
                    {
                        JobOutput output = (JobOutput) first;
                        ((androidx.core.util.Consumer) ((AtomicReference) second).get()).accept(new OutputCompleteEvent(output));
                        return;
                    }
                case 12:
                    {
                        TaskRegistry registry = (TaskRegistry) first;
                        RegisteredTask task = (RegisteredTask) second;
                        // Drops the finished task from the registry's active set. Removing a task
                        // that is not present leaves the set unchanged.
                        registry.activeTasks.remove(task);
                        return;
                    }
                case 13:
                    {
                        CallbackDispatcher request = (CallbackDispatcher) first;
                        ErrorCodeException error = (ErrorCodeException) second;
                        // The on-disk callback is itself a BackgroundTask, so the error reaches
                        // its onError, which shows a toast only when that callback's first slot is
                        // an Activity.
                        BackgroundTask callback = request.onDiskCallback;
                        // The error goes to the on-disk callback only when it is set. Otherwise the
                        // state check fails with the message.
                        if (callback != null) {
                            callback.onError(error);
                        } else {
                            Preconditions5.checkState("One and only one callback is allowed.", false);
                        }
                        return;
                    }
                case 14:
                    {
                        CallbackDispatcher request = (CallbackDispatcher) first;
                        SubtitleBubbleRenderer results = (SubtitleBubbleRenderer) second;
                        BackgroundTask callback = request.onDiskCallback;
                        // Both checks throw NullPointerException before any screen update, so a
                        // capture with no on-disk callback or no results never touches the camera
                        // activity.
                        Objects.requireNonNull(callback);
                        Objects.requireNonNull(results);
                        // The callback's own slots are reused: KIND_1 is the camera activity and
                        // KIND_3 is the File the photo was written to.
                        NleCameraActivity activity = (NleCameraActivity) callback.KIND_1;
                        // photoPath is stored before showCapturedPhoto is called, and the "Photo
                        // taken" toast follows both.
                        activity.photoPath = ((File) callback.KIND_3).getPath();
                        activity.showCapturedPhoto();
                        Toast.makeText(activity, "Photo taken", Toast.LENGTH_SHORT).show();
                        return;
                    }
                case 15:
                    {
                        TexturePreview preview = (TexturePreview) first;
                        PendingSurfaceRequest request = (PendingSurfaceRequest) second;
                        PendingSurfaceRequest current = preview.pendingRequest;
                        // The fields are cleared only if the finishing request is still the
                        // current one, by identity. This stops a late completion from wiping a
                        // newer request. The release task is finished and cleared regardless.
                        if (current != null && current == request) {
                            preview.pendingRequest = null;
                            preview.pendingSurfaceFuture = null;
                        }
                        // The release task is finished and then cleared, so a later completion
                        // finds null and does not finish it twice.
                        ScheduleEventTask completer = preview.releaseTask;
                        if (completer != null) {
                            completer.finish();
                            preview.releaseTask = null;
                        }
                        return;
                    }
                case 16:
                    {
                        FilterState filterState = (FilterState) first;
                        FilterState filterState2 = (FilterState) second;
                        // Both filter states' loggers are released in order. If the first release
                        // throws, the second is not reached.
                        Releaser.release((Logger4) filterState.logger);
                        Releaser.release((Logger4) filterState2.logger);
                        return;
                    }
                case 17:
                    {
                        PendingTask task = (PendingTask) first;
                        CountDownLatch latch = (CountDownLatch) second;
                        // The countdown is in finally, so a thread waiting on the latch is
                        // released even when the task throws. The exception still leaves run
                        // through the outer catch.
                        try {
                            task.run();
                        } finally {
                            latch.countDown();
                        }
                        return;
                    }
                case 18:
                    {
                        View view = (PlayerView) first;
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) second;
                        int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                        // Only applies the prepared layout params. The caller computes the size
                        // and posts this so the change is made on the view's thread.
                        view.setLayoutParams(layoutParams);
                        return;
                    }
                case 19:
                    {
                        Activity activity = (TimelineEditorActivity) first;
                        Challenge challenge = (Challenge) second;
                        int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                        Object result;
                        try {
                            // Any failure from the download becomes a Failure, which turns into a
                            // null file. The follow-up task is still posted with that null, so the
                            // UI side handles a missing file itself.
                            result = ChallengeRepository.downloadAudio(activity, challenge);
                        } catch (Throwable e) {
                            result = new Failure(e);
                        }
                        File file = (File) (result instanceof Failure ? null : result);
                        // The follow-up carries the activity, the file or null, the challenge,
                        // false and the selector 24.
                        activity.runOnUiThread(new BackgroundTask6(activity, file, challenge, false, 24));
                        return;
                    }
                case 20:
                    {
                        TimelineEditorActivity activity = (TimelineEditorActivity) first;
                        String name = (String) second;
                        TextView textView = activity.exportStatus;
                        // exportStatus may be null when the view has not been bound. In that case
                        // nothing is shown. For example, name "clip.mp4" gives "Reading
                        // clip.mp4…".
                        if (textView != null) {
                            textView.setText("Reading " + name + "\u2026");
                        }
                        return;
                    }
                case 21:
                    {
                        // Samples the clip every 250 ms and marks frames whose coarse luminance
                        // changes sharply compared with both neighbours.
                        Clip clip = (Clip) first;
                        TimelineEditorActivity activity = (TimelineEditorActivity) second;
                        int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                        MediaAudioUtils utils = MediaAudioUtils.INSTANCE;
                        MediaProvider provider = activity.provider;
                        // The provider must be initialized before a clip is analysed. Otherwise
                        // Intrinsics.throwUninitialized reports it.
                        if (provider == null) {
                            Intrinsics.throwUninitialized("provider");
                            throw null;
                        }
                        SourceRef source = clip.source;
                        List beats = EmptyList.INSTANCE;
                        if (source != null && source.type == MediaKind2.VIDEO) {
                            ArrayList signatures = new ArrayList<>();
                            ArrayList timestamps = new ArrayList<>();
                            long timeUs = clip.sourceInUs;
                            // The step count is the number of whole 250 ms intervals, at least 1,
                            // used only for progress. For example, in = 0 and out = 1,000,000 µs
                            // gives 4 steps, and samples at 0, 250k, 500k and 750k report 0.25,
                            // 0.5, 0.75 and 1.0.
                            long steps = Math.max(1L, (clip.sourceOutUs - timeUs) / 250000L);
                            int step = 0;
                            while (timeUs < clip.sourceOutUs) {
                                // Frames the provider cannot decode are skipped. signatures and
                                // timestamps therefore stay aligned with each other, but not with
                                // the step counter.
                                Bitmap frame = provider.frameAt(source, timeUs);
                                if (frame != null) {
                                    // Downscaling to 16 by 16 with filtering reduces each frame to
                                    // a 256-value signature that is cheap to compare and
                                    // insensitive to fine detail.
                                    Bitmap thumbnail = Bitmap.createScaledBitmap(frame, 16, 16, true);
                                    int[] pixels = new int[256];
                                    thumbnail.getPixels(pixels, 0, 16, 0, 0, 16, 16);
                                    float[] luma = new float[256];
                                    for (int p = 0; p < 256; p++) {
                                        int pixel = pixels[p];
                                        // Weights of 0.3 for red, 0.59 for green and 0.11 for blue
                                        // give luminance divided by 255 into 0..1, and alpha is
                                        // ignored. For example, white 0xFFFFFFFF gives (28.05 +
                                        // 150.45 + 76.5) / 255 = 1.0.
                                        luma[p] = ((pixel & 0xff) * 0.11F
                                                + ((pixel >> 8 & 0xff) * 0.59F + (pixel >> 16 & 0xff) * 0.3F)) / 255.0F;
                                    }
                                    signatures.add(luma);
                                    timestamps.add(Long.valueOf(timeUs));
                                }
                                timeUs += 250000L;
                                step++;
                                activity.runOnUiThread(new ProgressUpdateTask(activity, (float) step / steps, 2));
                            }
                            ArrayList cuts;
                            // With two or fewer sampled frames no peak can be judged, and beats
                            // keeps its initial EmptyList.INSTANCE value.
                            if (signatures.size() > 2) {
                                int size = signatures.size();
                                // differences[i] is the mean absolute luma change between frames
                                // i-1 and i. Entry 0 stays 0, because the first frame has no
                                // predecessor.
                                float[] differences = new float[size];
                                int count = signatures.size();
                                int index = 1;
                                while (true) {
                                    float sum = 0.0F;
                                    if (index >= count) {
                                        break;
                                    }
                                    float[] previous = (float[]) signatures.get(index - 1);
                                    float[] current = (float[]) signatures.get(index);
                                    // Every signature built above has 256 entries, so this guard
                                    // only matters for signatures of another length, which it
                                    // leaves at 0.
                                    if (previous.length == current.length && previous.length != 0) {
                                        int length = previous.length;
                                        for (int p = 0; p < length; p++) {
                                            sum += Math.abs(previous[p] - current[p]);
                                        }
                                        differences[index] = sum / previous.length;
                                    }
                                    index++;
                                }
                                cuts = new ArrayList<>();
                                beats = cuts;
                                for (int i = 1; i < size; i++) {
                                    float difference = differences[i];
                                    // Frames whose mean change is below 0.22 are never cuts,
                                    // whatever their neighbours are.
                                    if (difference >= 0.22F) {
                                        float before;
                                        // For i = 1, the left neighbour is taken as 0, because
                                        // differences[0] is only a placeholder. For the last
                                        // index, the right neighbour is taken as 0 in the same
                                        // way.
                                        if (i > 1) {
                                            before = differences[i - 1];
                                        } else {
                                            before = 0.0F;
                                        }
                                        int next = i + 1;
                                        float after;
                                        if (next < size) {
                                            after = differences[next];
                                        } else {
                                            after = 0.0F;
                                        }
                                        // A cut must be a local peak and more than twice the
                                        // larger of its neighbours and 0.02. For example, 0.05,
                                        // 0.30, 0.04 passes because 0.30 > 0.10, but 0.20, 0.30,
                                        // 0.04 fails because 0.30 is not above 0.40.
                                        if (difference >= before && difference >= after
                                                && difference > Math.max(before, Math.max(after, 0.02F)) * 2.0F) {
                                            cuts.add(Integer.valueOf(i));
                                        }
                                    }
                                }
                            }
                            Iterable iterable = (Iterable) beats;
                            ArrayList mapped = new ArrayList<>();
                            // Each cut's frame index is mapped back to its source timestamp, and
                            // then to timeline time by MediaAudioUtils.timelineTimeAt. Null
                            // results are dropped.
                            for (Number number : (Iterable<Number>) iterable) {
                                int frameIndex = number.intValue();
                                MediaAudioUtils instance = MediaAudioUtils.INSTANCE;
                                Object timestamp = timestamps.get(frameIndex);
                                Long timelineUs = MediaAudioUtils.timelineTimeAt(((Number) timestamp).longValue(), clip);
                                if (timelineUs != null) {
                                    mapped.add(timelineUs);
                                }
                            }
                            cuts = new ArrayList<>();
                            beats = cuts;
                            int size = mapped.size();
                            int index = 0;
                            while (index < size) {
                                Object value = mapped.get(index);
                                index++;
                                long valueUs = ((Number) value).longValue();
                                // Beats within 300 ms of either clip edge are discarded, and both
                                // bounds are strict. For example, startUs = 0 and endUs =
                                // 2,000,000 keeps only values from 300,001 to 1,699,999 µs.
                                if (valueUs > clip.startUs + 300000L && valueUs < clip.endUs - 300000L) {
                                    cuts.add(value);
                                }
                            }
                        }
                        // This runs for every clip. Non-video clips and clips without a source
                        // pass the initial EmptyList.INSTANCE list unchanged.
                        activity.runOnUiThread(new TimelineTaskRunnable(activity, beats, clip, 0));
                        return;
                    }
                case 22:
                    {
                        TimelineEditorActivity activity = (TimelineEditorActivity) first;
                        Sticker sticker = (Sticker) second;
                        int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                        // The fetch runs here on the calling thread, and its return value is not
                        // used. The overlay step is posted only after it returns, so the UI side
                        // can expect the cached file.
                        MediaFileLoader.getFile(activity, sticker.imageUrl);
                        activity.runOnUiThread(new OverlayTask(activity, 3));
                        return;
                    }
                case 23:
                    {
                        TimelineEditorActivity activity = (TimelineEditorActivity) first;
                        GifItem gifItem = (GifItem) second;
                        int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                        // Same ordering as kind 22, but for a GIF's url and with overlay selector
                        // 2 instead of 3.
                        MediaFileLoader.getFile(activity, gifItem.url);
                        activity.runOnUiThread(new OverlayTask(activity, 2));
                        return;
                    }
                case 24:
                    {
                        Action2 renderable = (Action2) first;
                        TimelineEditorActivity activity = (TimelineEditorActivity) second;
                        int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                        // A null renderable means the picked file could not be used as a GIF, so
                        // the user gets a toast instead of an overlay.
                        if (renderable != null) {
                            renderable.invoke();
                        } else {
                            Toast.makeText(activity, "That file isn't a GIF \u2014 pick an animated GIF", Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                case 25:
                    {
                        ViewGroup group = (ViewGroup) first;
                        FrameLayout layout = (FrameLayout) second;
                        int requestCode = TimelineEditorActivity.PICK_MEDIA_REQUEST;
                        // Removing a view that the group does not contain leaves the group
                        // unchanged.
                        group.removeView(layout);
                        return;
                    }
                case 26:
                    {
                        ExportCompletion owner = (ExportCompletion) first;
                        ArgBuilder builder = (ArgBuilder) second;
                        TypedDelegate listener = owner.owner;
                        // The built items are appended to the result's args. Non-null encoder
                        // names replace label and subtitle, and null names keep the earlier
                        // values.
                        ColumnBatch items = builder.build();
                        Pair2 names = owner.encoderNames;
                        String firstName = (String) names.first;
                        String secondName = (String) names.second;
                        ClipAdapter target = (ClipAdapter) listener.target;
                        ClipBuilder state = target.resultBuilder;
                        ((ArgBuilder) state.args).addAll(items);
                        if (firstName != null) {
                            state.label = firstName;
                        }
                        if (secondName != null) {
                            state.subtitle = secondName;
                        }
                        // pendingTask is cleared before the stage is read, so the finished step is
                        // no longer tracked while the next one is chosen.
                        target.pendingTask = null;
                        int stage = target.retries;
                        // Stage 1 moves to 2, 2 moves to 3, 3 moves to 4 and 5 moves to 6. Stage 6
                        // first sets the optimization state to 1 and then finishes the export, as every
                        // other stage does.
                        if (stage != 1) {
                            if (stage == 2) {
                                target.pendingResult = null;
                                target.retries = 3;
                                throw null;
                            }
                            if (stage == 3) {
                                target.retries = 4;
                                throw null;
                            }
                            if (stage != 5) {
                                if (stage == 6) {
                                    state.state = 1;
                                    ClipAdapter.finishExport(target);
                                } else {
                                    ClipAdapter.finishExport(target);
                                }
                                return;
                            }
                            target.retries = 6;
                            Composition composition = target.session;
                            MediaItemHolder firstItem = (MediaItemHolder) ((ItemSequence) composition.sequences.get(0)).items.get(0);
                            throw null;
                        }
                        // Stage 1 rebuilds the composition. Only the first item of each sequence
                        // gets a new clipping start, equal to its current start plus
                        // AtomTypeNames.usToMs(0L). All other items are copied through their
                        // builders unchanged.
                        target.retries = 2;
                        Composition composition = target.session;
                        Composition compositionBuilder = composition.buildUpon();
                        ImmutableList2 sequences = composition.sequences;
                        ArrayList newSequences = new ArrayList<>();
                        for (int sequenceIndex = 0; sequenceIndex < sequences.size(); sequenceIndex++) {
                            ItemSequence sequence = (ItemSequence) sequences.get(sequenceIndex);
                            ImmutableList2 sequenceItems = sequence.items;
                            ArrayList newItems = new ArrayList<>();
                            for (int itemIndex = 0; itemIndex < sequenceItems.size(); itemIndex++) {
                                MediaItemHolder item = (MediaItemHolder) sequenceItems.get(itemIndex);
                                MediaItemHolderBuilder itemBuilder = item.buildUpon();
                                MediaClip mediaItem = item.mediaItem;
                                if (itemIndex == 0) {
                                    ClippingPropertiesBuilder clippingBuilder = mediaItem.clipping.buildUpon();
                                    long startValue = mediaItem.clipping.start;
                                    clippingBuilder.start = AtomTypeNames.usToMs(0L) + startValue;
                                    ClippingProperties clipping = new ClippingProperties(clippingBuilder);
                                    MediaClipBuilder mediaItemBuilder = mediaItem.buildUpon();
                                    mediaItemBuilder.clipping = clipping.buildUpon();
                                    itemBuilder.mediaItem = mediaItemBuilder.build();
                                }
                                newItems.add(new MediaItemHolder(itemBuilder));
                            }
                            // Each rebuilt sequence starts from an empty item array, takes the new
                            // items in their original order and keeps the original looping flag.
                            SessionState2 sequenceBuilder = new SessionState2(new MediaItemHolder[0]);
                            sequenceBuilder.items.addAll(newItems);
                            sequenceBuilder.looping = sequence.looping;
                            newSequences.add(new ItemSequence(sequenceBuilder));
                        }
                        compositionBuilder.setSequences(ImmutableList2.copyOf(newSequences));
                        compositionBuilder.build();
                        MuxerWrapper pending = (MuxerWrapper) target.pendingResult;
                        // Preconditions2.checkState is given whether the muxer mode is 1 before it is
                        // set to 2.
                        Preconditions2.checkState(pending.mode == 1);
                        pending.mode = 2;
                        throw null;
                    }
                case 27:
                    {
                        // The session id is URL-encoded as UTF-8 before it is placed in the query.
                        // For example, "a b" becomes "a+b".
                        String sessionId = (String) first;
                        Function2 callback = (Function2) second;
                        ExecutorService executorService = TvApi.backgroundExecutor;
                        JSONObject json = TvApi.get("/meetup/tv/ads/next?platform=android&session="
                                + URLEncoder.encode(sessionId, "UTF-8"));
                        Object parsed;
                        try {
                            // A null response passes null to the parser. A throw becomes a
                            // Failure, and the callback then gets a null ad.
                            parsed = WakefulServiceHelper.parseNativeAd(json != null ? json.optJSONObject("ad") : null);
                        } catch (Throwable e) {
                            parsed = new Failure(e);
                        }
                        TvAd ad = (TvAd) (parsed instanceof Failure ? null : parsed);
                        // optInt falls back to 20 when the key is missing or not numeric, and the
                        // whole response being null also gives 20.
                        int every = json != null ? json.optInt("every", 20) : 20;
                        // The result is handed to the callback through the main handler, together
                        // with the interval and the selector 19.
                        TvApi.mainHandler.post(new CallbackTask(callback, ad, every, 19));
                        return;
                    }
                case 28:
                    {
                        String sessionId = (String) first;
                        ResultCallback9 callback = (ResultCallback9) second;
                        ExecutorService executorService = TvApi.backgroundExecutor;
                        // Same encoding as kind 27. A null response and a parse failure both
                        // deliver a null status, so the callback must accept null.
                        JSONObject json = TvApi.get("/tv/vote-status.json?sid=" + URLEncoder.encode(sessionId, "UTF-8"));
                        MediaVote status;
                        if (json != null) {
                            Object parsed;
                            try {
                                parsed = MediaUtils.parseMediaVote(json);
                            } catch (Throwable e) {
                                parsed = new Failure(e);
                            }
                            status = (MediaVote) (parsed instanceof Failure ? null : parsed);
                        } else {
                            status = null;
                        }
                        // Delivery goes through TvApi.deliver rather than a direct callback call.
                        TvApi.deliver(callback, status);
                        return;
                    }
                default:
                    {
                        // Same download-and-cache flow as kind 7. Here the cache comes from the
                        // fragment's context, and the pair holds the File itself rather than its
                        // path.
                        ComposerHost fragment = (ComposerHost) first;
                        Sticker sticker = (Sticker) second;
                        Object result;
                        try {
                            String imageUrl = sticker.imageUrl;
                            boolean isGif = sticker.isGif;
                            URLConnection connection = new URL(imageUrl).openConnection();
                            connection.setConnectTimeout(15000);
                            connection.setReadTimeout(20000);
                            InputStream inputStream = connection.getInputStream();
                            byte[] bytes;
                            try {
                                bytes = ByteStreams.readAllBytes(inputStream);
                            } catch (Throwable readError) {
                                CloseUtils.closeFinally(inputStream, readError);
                                throw readError;
                            }
                            inputStream.close();
                            // requireContext throws IllegalStateException when the fragment is not
                            // attached. That error lands in the Failure branch and becomes a null
                            // pair.
                            File cacheDir = fragment.requireContext().getCacheDir();
                            File stickerDir = new File(cacheDir, "stickers");
                            stickerDir.mkdirs();
                            String extension = isGif ? "gif" : pngExtension;
                            String fileName = "sticker_" + sticker.id + "." + extension;
                            File file = new File(stickerDir, fileName);
                            FileOutputStream stream = new FileOutputStream(file);
                            try {
                                stream.write(bytes);
                            } catch (Throwable writeError) {
                                CloseUtils.closeFinally(stream, writeError);
                                throw writeError;
                            }
                            stream.close();
                            String mimeType = isGif ? "image/gif" : pngMime;
                            // Unlike kind 7, the first field is the File object. ClaimRequestTask
                            // receives the pair as built here.
                            result = new Pair2(file, mimeType);
                        } catch (Throwable failure) {
                            result = new Failure(failure);
                        }
                        Pair2 pair = (Pair2) (result instanceof Failure ? null : result);
                        // When the fragment has no activity, the result is dropped without a UI
                        // update.
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new ClaimRequestTask(0, fragment, pair));
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. It rethrows the original throwable unchanged, checked or
            // not, and the throw here only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown with its real
        // type and stack trace.
        throw (T) thrown;
    }
}
