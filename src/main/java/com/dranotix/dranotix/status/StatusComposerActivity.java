/*
 * Composes a status. onCreate registers eight result launchers, wires the buttons by
 * ComposerClickListener index, and loads any kept upload. With the "retry" extra, it sends that
 * upload again at once. mode decides everything shown: attachImage and attachVideo first call
 * clearMedia, then set the mode and call applyMode, which shows that mode's controls. refresh
 * paints the background and the post button. busy, set through setBusy while an upload runs,
 * blocks canPublish and the button. onDestroy clears the handler and releases both players.
 */
package com.dranotix.dranotix.status;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.media3.common.MediaItem;

import com.dranotix.meetup.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import unnamed.Action2;
import unnamed.ActivityStatusComposerBinding;
import unnamed.BaseActivity;
import unnamed.ComposerAction;
import unnamed.ComposerClickListener;
import unnamed.ComposerMode;
import unnamed.ComposerResultHandler;
import unnamed.DispatchTask2;
import unnamed.ExoPlayerHandle;
import unnamed.FilterOrPostAction;
import unnamed.LayoutChangeDispatcher;
import unnamed.MediaUpload;
import unnamed.PendingStatus;
import unnamed.PendingStatusStore;
import unnamed.PlayerBuilder;
import unnamed.SliderChangeListener;
import unnamed.StatusApi;
import unnamed.StatusConfig;
import unnamed.TaskDispatcher;
import unnamed.TaskRunnable2;
import unnamed.VideoParams;

/**
 * Makes a status: text on a coloured background (the colour button cycles eight colours), or a
 * photo or video from the camera, the gallery or the editor, with a caption and, for a photo, a
 * music track; a video is trimmed to the allowed length. Posting uploads it; a failed upload is
 * kept and offered again (the "retry" extra opens the composer on it).
 */
public final class StatusComposerActivity extends BaseActivity {
    public static final int[] EMPTY = new int[0];
    public static final int[] STATUS_FLAGS = new int[0];
    public static final int[] SWITCH_MAP = new int[0];
    public static final int[] stateIds = new int[0];
    /** The background colours of a text status. */
    public static final int[] sizes = {0xFF5F3DC4, 0xFF1971C2, 0xFF2B8A3E, 0xFFE8590C, 0xFFC2255C, 0xFF212529, 0xFF0B7285, 0xFF862E9C};

    public ActivityStatusComposerBinding binding;
    /**
     * The handler runs on the main looper, so the trim loop it runs works on the UI thread.
     * onDestroy removes everything posted to it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ComposerMode mode = ComposerMode.TEXT;
    /** The text background's index into sizes. */
    public int sizeIndex;
    /**
     * Only setBusy should change this, so that the inputs, the progress and the post button stay
     * in step with it.
     */
    public boolean busy;

    /**
     * The whole photo, held in memory and capped at photoMaxBytes while it is read. It is null
     * outside photo mode.
     */
    public byte[] imageBytes;
    public String imageMime;
    /**
     * attachVideo sets the video fields together and clearMedia resets them together. trimEndMs
     * never goes past videoMaxSeconds × 1000 when a video is attached.
     */
    public Uri videoUri;
    public VideoParams videoParams;
    public long trimStartMs;
    public long trimEndMs;
    /**
     * Read only when a preview player is built, where it gives a volume of 0 or 1.
     */
    public boolean audioMuted;
    /** The video preview's player. */
    public ExoPlayerHandle player;
    /** The running video preparation, if any. */
    public Object pendingTask;

    /**
     * resetSelection deletes this file, while applyMode outside photo mode only drops the
     * reference.
     */
    public File musicFile;
    public String musicTitle;
    public long musicDurationMs;
    public ExoPlayerHandle musicPlayer;

    /** A failed upload kept for another try. */
    public PendingStatus pendingItem;
    public File captureFile;
    /**
     * Kept while the camera permission prompt is up; ComposerResultHandler kind 3 receives the
     * answer.
     */
    public Action2 pendingCameraAction;

    public ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher;
    public ActivityResultLauncher<PickVisualMediaRequest> pickVideoLauncher;
    public ActivityResultLauncher<Uri> takePhotoLauncher;
    public ActivityResultLauncher<Uri> recordVideoLauncher;
    public ActivityResultLauncher<String> cameraPermissionLauncher;
    public ActivityResultLauncher<String[]> audioPickerLauncher;
    public ActivityResultLauncher<Intent> draftsLauncher;
    public ActivityResultLauncher<Intent> editorLauncher;

    /**
     * Kept so that clearMedia can take the loop back off the handler.
     */
    private TaskRunnable2 trimLoop;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStatusComposerBinding b = ActivityStatusComposerBinding.inflate(this);
        this.binding = b;
        // ComposerResultHandler kind 0 handles the insets, and LayoutChangeDispatcher kind 10 is
        // called on each layout change of the root.
        ViewCompat.setOnApplyWindowInsetsListener(b.root, new ComposerResultHandler(this, 0));
        b.root.addOnLayoutChangeListener(new LayoutChangeDispatcher(10, this));

        // AndroidX requires registerForActivityResult before the activity starts, so all eight
        // launchers are registered here. Each launcher has its own ComposerResultHandler kind, 1
        // to 8.
        this.pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ComposerResultHandler(this, 1)::onActivityResult);
        this.pickVideoLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ComposerResultHandler(this, 2)::onActivityResult);
        this.cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ComposerResultHandler(this, 3)::onActivityResult);
        this.takePhotoLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ComposerResultHandler(this, 4)::onActivityResult);
        this.recordVideoLauncher = registerForActivityResult(new ActivityResultContracts.CaptureVideo(), new ComposerResultHandler(this, 5)::onActivityResult);
        this.editorLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ComposerResultHandler(this, 6)::onActivityResult);
        this.draftsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ComposerResultHandler(this, 7)::onActivityResult);
        this.audioPickerLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new ComposerResultHandler(this, 8)::onActivityResult);

        b.closeButton.setOnClickListener(new ComposerClickListener(this, 0));
        b.colorButton.setOnClickListener(new ComposerClickListener(this, 1));
        b.mediaButton.setOnClickListener(new ComposerClickListener(this, 2));
        b.musicButton.setOnClickListener(new ComposerClickListener(this, 3));
        b.clearButton.setOnClickListener(new ComposerClickListener(this, 4));
        b.muteButton.setOnClickListener(new ComposerClickListener(this, 5));
        b.postButton.setOnClickListener(new ComposerClickListener(this, 6));
        // The pending notice and the status label share action 7.
        b.pendingNotice.setOnClickListener(new ComposerClickListener(this, 7));
        b.statusLabel.setOnClickListener(new ComposerClickListener(this, 7));
        SliderChangeListener trimListener = new SliderChangeListener(this, 1);
        // Every value change reaches SliderChangeListener, including the setValues call in
        // attachVideo. fromUser tells the two kinds apart.
        b.trimSlider.addOnChangeListener((slider, value, fromUser) -> trimListener.onProgress(slider, value, fromUser));

        // The notice is shown only when an upload is kept from before.
        this.pendingItem = PendingStatusStore.loadPending(this);
        b.pendingNotice.setVisibility(this.pendingItem != null ? View.VISIBLE : View.GONE);
        applyMode();
        refresh();
        b.statusText.requestFocus();
        b.statusText.post(new DispatchTask2(14, this));
        // A retry needs both the extra and a kept upload; without either, the composer simply
        // opens.
        if (getIntent().getBooleanExtra("retry", false) && this.pendingItem != null) {
            publishItem(this.pendingItem);
        }
    }

    @Override
    public void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        clearMedia();
        releaseMusicPlayer();
        super.onDestroy();
    }

    // ---- what is shown

    /** Shows the controls of the current mode. */
    public final void applyMode() {
        ActivityStatusComposerBinding b = this.binding;
        // Text mode shows the text field and colour button. Both media modes show the preview,
        // caption and clear button. Music is offered only for a photo, and mute only for a video;
        // the trim slider also needs videoParams.
        boolean text = this.mode == ComposerMode.TEXT;
        b.statusText.setVisibility(text ? View.VISIBLE : View.GONE);
        b.colorButton.setVisibility(text ? View.VISIBLE : View.GONE);
        b.mediaPreview.setVisibility(text ? View.GONE : View.VISIBLE);
        b.captionInput.setVisibility(text ? View.GONE : View.VISIBLE);
        b.clearButton.setVisibility(text ? View.GONE : View.VISIBLE);
        b.musicButton.setVisibility(this.mode == ComposerMode.PHOTO ? View.VISIBLE : View.GONE);
        b.muteButton.setVisibility(this.mode == ComposerMode.VIDEO ? View.VISIBLE : View.GONE);
        b.trimSlider.setVisibility(this.mode == ComposerMode.VIDEO && this.videoParams != null ? View.VISIBLE : View.GONE);
        // Leaving photo mode stops the music and forgets the track.
        if (this.mode != ComposerMode.PHOTO) {
            releaseMusicPlayer();
            this.musicFile = null;
        }
        onMusicChanged();
        refresh();
    }

    /** Draws the text background and whether posting is possible. */
    public final void refresh() {
        ActivityStatusComposerBinding b = this.binding;
        // In text mode the background is sizes[sizeIndex], and in both media modes it is black.
        b.content.setBackgroundColor(this.mode == ComposerMode.TEXT ? sizes[this.sizeIndex] : 0xFF000000);
        // The button follows busy alone; whether there is anything to post is checked later, in
        // canPublish.
        b.postButton.setEnabled(!this.busy);
        b.postButton.setAlpha(this.busy ? 0.5f : 1f);
    }

    /** The photo or the video's first frame in the preview. */
    public final void refreshPreview() {
        // A photo is decoded again on each call. For a video neither branch runs, so the frame set
        // by attachVideo stays.
        if (this.imageBytes != null) {
            this.binding.mediaPreview.setImageBitmap(BitmapFactory.decodeByteArray(this.imageBytes, 0, this.imageBytes.length));
        } else if (this.videoUri == null) {
            this.binding.mediaPreview.setImageDrawable(null);
        }
        onMusicChanged();
    }

    /** Shows the picked track's name. */
    public final void onMusicChanged() {
        ActivityStatusComposerBinding b = this.binding;
        if (this.musicFile != null && this.musicTitle != null) {
            b.musicLabel.setText("♪ " + this.musicTitle);
            b.musicLabel.setVisibility(View.VISIBLE);
        } else {
            b.musicLabel.setVisibility(View.GONE);
        }
    }

    /** The trim range moved: the label shows its length. */
    public final void onTrimChanged() {
        // A negative range counts as 0, and the seconds are truncated. For example, 2500 to 14900
        // ms gives 12400 ms and "Video · 12s".
        long seconds = Math.max(0L, this.trimEndMs - this.trimStartMs) / 1000L;
        this.binding.statusLabel.setText("Video · " + seconds + "s");
        this.binding.statusLabel.setVisibility(View.VISIBLE);
    }

    /** Drops the chosen music. */
    public final void resetSelection() {
        // Unlike applyMode, this also deletes the track's file.
        releaseMusicPlayer();
        if (this.musicFile != null) {
            this.musicFile.delete();
        }
        this.musicFile = null;
        this.musicTitle = null;
        this.musicDurationMs = 0L;
    }

    // ---- media

    /** Reads a picked or taken photo into memory and shows it. */
    public final void attachImage(Uri uri) {
        byte[] bytes;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new java.io.IOException("no stream");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[65536];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                // The size is checked after each 64 KiB chunk, so an over-large photo stops early.
                // The return leaves the current media untouched, and the stream is still closed by
                // try-with-resources.
                if (out.size() > StatusConfig.current.photoMaxBytes) {
                    Toast.makeText(this, "That photo is too large.", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            bytes = out.toByteArray();
        } catch (Exception e) {
            Toast.makeText(this, "Couldn't read that photo.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Cleared only once the photo has been read, so any running video preview stops and its
        // fields reset.
        clearMedia();
        this.imageBytes = bytes;
        String mime = getContentResolver().getType(uri);
        // Falls back to "image/jpeg" when the resolver reports no type.
        this.imageMime = mime != null ? mime : "image/jpeg";
        this.mode = ComposerMode.PHOTO;
        applyMode();
        refreshPreview();
    }

    /** Takes a picked, recorded or edited video: its length sets the trim range, a preview plays. */
    public final void attachVideo(Uri uri) {
        // Width and height stay 0 when their metadata is missing.
        long durationMs = 0L;
        int width = 0;
        int height = 0;
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, uri);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            durationMs = d != null ? Long.parseLong(d) : 0L;
            width = w != null ? Integer.parseInt(w) : 0;
            height = h != null ? Integer.parseInt(h) : 0;
            frame = retriever.getFrameAtTime(0);
        } catch (Exception e) {
            // A failure anywhere, including a number that won't parse, resets the duration to 0,
            // and the check below rejects it.
            durationMs = 0L;
        } finally {
            try {
                // Released in finally, on both the success and the failure path.
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
        // A missing duration entry also ends up as 0 and is refused here, before any current media
        // is dropped.
        if (durationMs <= 0L) {
            Toast.makeText(this, "Couldn't read that video.", Toast.LENGTH_SHORT).show();
            return;
        }
        clearMedia();
        this.videoUri = uri;
        this.videoParams = new VideoParams(width, height, durationMs);
        // For example, with videoMaxSeconds 30 a 45000 ms clip gets trimEndMs 30000: the slider
        // spans 0–45 with its thumbs at 0 and 30. A 10000 ms clip is kept whole.
        long maxMs = StatusConfig.current.videoMaxSeconds * 1000L;
        this.trimStartMs = 0L;
        this.trimEndMs = Math.min(durationMs, maxMs);
        this.mode = ComposerMode.VIDEO;
        ActivityStatusComposerBinding b = this.binding;
        b.trimSlider.setValueFrom(0f);
        // The floor of 1 keeps the slider's range non-empty for clips under a second. A 600 ms
        // clip spans 0–1 with its thumbs at 0 and 0.6.
        b.trimSlider.setValueTo(Math.max(1f, durationMs / 1000f));
        b.trimSlider.setValues(0f, this.trimEndMs / 1000f);
        if (frame != null) {
            b.mediaPreview.setImageBitmap(frame);
        }
        // The new preview starts at the current mute setting and is assigned only after clearMedia
        // has released the old player.
        ExoPlayerHandle preview = new PlayerBuilder(this).build();
        preview.setMediaItem(MediaItem.fromUri(uri));
        preview.setVolume(this.audioMuted ? 0f : 1f);
        preview.setRepeatMode(1);
        preview.prepare();
        preview.setPlayWhenReady(true);
        this.player = preview;
        // TaskRunnable2 29 is posted on the main handler and kept so clearMedia can remove it.
        this.trimLoop = new TaskRunnable2(29, this);
        this.handler.post(this.trimLoop);
        applyMode();
        onTrimChanged();
    }

    /** Drops the photo or video (and stops the preview). */
    public final void clearMedia() {
        // Neither mode nor music is touched here; callers set the mode themselves afterwards.
        if (this.trimLoop != null) {
            this.handler.removeCallbacks(this.trimLoop);
            this.trimLoop = null;
        }
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        this.videoUri = null;
        this.videoParams = null;
        this.imageBytes = null;
        this.imageMime = null;
    }

    /** Hides the progress and the upload message over the media. */
    public final void clearOverlay() {
        this.binding.progressContainer.setVisibility(View.GONE);
        this.binding.statusLabel.setVisibility(View.GONE);
    }

    public final void releaseMusicPlayer() {
        if (this.musicPlayer != null) {
            this.musicPlayer.release();
            this.musicPlayer = null;
        }
    }

    /** A file in the cache for the camera to write into. */
    public final File createCaptureFile(String extension) {
        // The folder in the cache is created if it is missing. The name carries the current time
        // in ms, e.g. "capture_<ms>.jpg" for "jpg".
        File dir = new File(getCacheDir(), "status_capture");
        dir.mkdirs();
        return new File(dir, "capture_" + System.currentTimeMillis() + "." + extension);
    }

    /** Runs the camera action once the camera may be used, asking first when needed. */
    public final void runWithPermission(ComposerAction action) {
        // When the permission is already granted the action runs now. Otherwise it is parked, and
        // the permission result decides what happens.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            action.invoke();
            return;
        }
        this.pendingCameraAction = action;
        this.cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
    }

    // ---- posting

    /** Whether there is something to post and nothing is posting. */
    public final boolean canPublish() {
        if (this.busy) {
            return false;
        }
        switch (this.mode) {
            case TEXT:
                // Only text mode tells the user why nothing happened; the media modes return false
                // silently.
                if (this.binding.statusText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, "Write something first", Toast.LENGTH_SHORT).show();
                    return false;
                }
                return true;
            case PHOTO:
                return this.imageBytes != null;
            // Every mode other than TEXT and PHOTO is handled here as video.
            default:
                return this.videoUri != null;
        }
    }

    public final void setBusy(boolean value) {
        this.busy = value;
        this.binding.statusText.setEnabled(!value);
        this.binding.captionInput.setEnabled(!value);
        // The progress is hidden only when busy clears; setting it leaves the progress to
        // showProgress.
        if (!value) {
            this.binding.progressContainer.setVisibility(View.GONE);
        }
        refresh();
    }

    /** Shows the upload or preparation progress (0 to 100) with its label. */
    public final void showProgress(int percent, String label) {
        ActivityStatusComposerBinding b = this.binding;
        b.progressContainer.setVisibility(View.VISIBLE);
        b.progressBar.setProgress(percent);
        b.progressText.setText(label);
        b.statusLabel.setVisibility(View.GONE);
    }

    /** Uploads a photo or video status; FilterOrPostAction gets the answer. */
    public final void sendMedia(File file, String mime, String caption, String kind, File music, String title, long musicMs) {
        // busy is set before the executor call, so a second tap can't start another upload.
        // MediaUpload runs on StatusApi.EXECUTOR and is given TaskDispatcher 8 along with a
        // FilterOrPostAction that holds this file, mime, caption and kind.
        setBusy(true);
        showProgress(0, "Uploading…");
        StatusApi.EXECUTOR.execute(new MediaUpload(file, music, caption, title, musicMs, mime,
                new TaskDispatcher(8, this), new FilterOrPostAction(this, file, mime, caption, kind, 1)));
    }

    /** Tries a kept upload again. */
    public final void publishItem(PendingStatus item) {
        File file = item.file();
        // When the kept file has gone, the kept record and the notice are cleared instead of
        // uploading.
        if (!file.exists()) {
            PendingStatusStore.clearPending(this);
            this.pendingItem = null;
            this.binding.pendingNotice.setVisibility(View.GONE);
            Toast.makeText(this, "That upload is no longer available.", Toast.LENGTH_SHORT).show();
            return;
        }
        this.binding.pendingNotice.setVisibility(View.GONE);
        // A retry is sent without music: no file, no title and a length of 0.
        sendMedia(file, item.mime, item.caption, item.kind, null, null, 0L);
    }
}
