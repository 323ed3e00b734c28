/*
 * Builds a full-screen circular video-note screen in code, in one of two modes chosen by whether
 * the launching intent carries a "playUrl" extra. In playback mode onCreate builds only the ring,
 * circle and time label, then plays the given URL once through startPlayback. In record mode it
 * also builds a toolbar, record button and review row, checks camera and audio permissions, and
 * calls startCamera when both are held. Both modes post tickRunnable to mainHandler. The player,
 * texture view, recorder and recorded file are shared fields: startPlayback creates the first two,
 * resetRecording and onDestroy tear them down, and onPause and onResume pause or close them.
 */
package com.dranotix.dranotix.chat;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranotix.meetup.R;

import java.io.File;
import java.util.Arrays;
import java.util.WeakHashMap;

import unnamed.MultiplexListener;
import unnamed.ChipClickListener;
import unnamed.ContextWrapperUtils;
import unnamed.ScheduleEventTask;
import unnamed.VideoNoteClickListener;
import unnamed.ToolbarClickListener;
import unnamed.AudioPlaybackUtil;
import unnamed.Registry;
import unnamed.RoundedOutlineProvider;
import unnamed.ProgressRingView;
import unnamed.VideoCaptureUseCase;
import unnamed.VideoSizeListener;
import unnamed.SwitchRunnable;
import androidx.media3.common.MediaItem;
import unnamed.ImplementationMode;
import unnamed.ExoPlayerHandle;
import unnamed.ScaleMode;
import unnamed.AbstractPlayer;
import unnamed.Intrinsics;
import unnamed.BaseActivity;
import unnamed.ViewPortHost;
import androidx.core.view.ViewCompat;
import unnamed.Action2;
import unnamed.PlayerBuilder;
import com.google.common.util.concurrent.ListenableFuture;
import unnamed.RecordingHandle;
import unnamed.ClaimRequestTask;
import unnamed.FutureUtils;
import unnamed.IntentContract;
import unnamed.ExecutorUtil;
import unnamed.ViewCompatTags;
import unnamed.FontDefaults;
import unnamed.VoidResult;

public final class VideoNoteActivity extends BaseActivity {

    /** Read by callers to make sure the class is initialized. */
    public static final int NO_FLAGS = 0;
    /**
     * Shared accent colour: the progress ring and the send button background both use it.
     */
    public final int ACCENT = -50001;

    /**
     * Bound to the main looper so tickRunnable runs on the UI thread; onDestroy clears every
     * callback and message queued here.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Created lazily by the first startCamera call and never recreated; resetRecording makes it
     * visible again.
     */
    public ViewPortHost cameraView;

    /**
     * Container clipped to its outline; it holds the camera preview at child index 0 and the
     * playback TextureView above it.
     */
    public FrameLayout circle;

    public TextView timeLabel;

    public TextView hint;

    /**
     * Its square is 2 × 7 dp larger than circle, so it frames the circle; resetRecording sets its
     * progress back to 0.
     */
    public ProgressRingView ring;

    /**
     * Outlined 78 dp view that receives record taps; its parent frame is what resetRecording shows
     * again.
     */
    public View recordBtn;

    /**
     * Filled 62 dp oval drawn over recordBtn; resetRecording restores its oval shape and 62 dp
     * size.
     */
    public View recordDot;

    /**
     * Retake and send controls, hidden until review; built only in record mode.
     */
    public LinearLayout reviewRow;

    /**
     * Built only in record mode; resetRecording sets its alpha back to 1.
     */
    public ImageView flipBtn;

    public boolean recordEnabled = true;

    public VoidResult cameraOptions;

    public VideoCaptureUseCase cameraController;

    /**
     * Closed but not cleared in onPause; closed and cleared in onDestroy.
     */
    public RecordingHandle recorder;

    /**
     * Deleted from disk by both resetRecording and onDestroy.
     */
    public File recordedFile;

    public long startTime;

    public long duration;

    /**
     * True when the intent carried "playUrl"; it picks the layout in onCreate and stops onResume
     * from resuming the player.
     */
    public boolean isPlayback;

    /**
     * Added to circle by startPlayback and removed by resetRecording.
     */
    public TextureView textureView;

    /**
     * Built by startPlayback, paused in onPause, and released and nulled by resetRecording and
     * onDestroy.
     */
    public ExoPlayerHandle player;

    /**
     * Registered in a field initializer, so registration happens during construction, before
     * onCreate runs; onCreate launches it with both permission names when either is missing.
     */
    public final ActivityResultLauncher permissionLauncher =
            (ActivityResultLauncher) registerForResult(new MultiplexListener(16, this), new IntentContract(4));

    /**
     * Posted once at the end of onCreate in both modes; onDestroy removes it along with everything
     * else queued on mainHandler.
     */
    public final SwitchRunnable tickRunnable = new SwitchRunnable(6, this);

    /**
     * Formats milliseconds as minutes and zero-padded seconds, flooring to whole seconds and
     * clamping negatives to 0. Example: 61500 gives 61 s, so "1:01"; -500 gives "0:00"; 0xEA60,
     * which is 60000, gives "1:00".
     */
    public static String formatDuration(long value) {
        long seconds = value / 1000L;
        if (seconds < 0L) {
            seconds = 0L;
        }
        long min = seconds / 60L;
        long max = seconds % 60L;
        Object[] args = new Object[2];
        args[0] = min;
        args[1] = max;
        return String.format("%d:%02d", Arrays.copyOf(args, 2));
    }

    /**
     * Adds the camera preview to circle on the first call only, then gets a future from
     * FutureUtils and runs ClaimRequestTask when it completes. It throws if circle has not been
     * built, so it must follow onCreate's layout code.
     */
    public final void startCamera() {
        if (this.cameraView == null) {
            ViewPortHost preview = new ViewPortHost(this);
            preview.setImplementationMode(ImplementationMode.COMPATIBLE);
            preview.setScaleType(ScaleMode.FILL_CENTER);
            this.cameraView = preview;
            FrameLayout circleLayout = this.circle;
            if (circleLayout == null) {
                Intrinsics.throwUninitialized("circle");
                throw null;
            }
            // Index 0 keeps the preview beneath every later child, such as the playback surface;
            // -1 fills the circle on both axes.
            circleLayout.addView(preview, 0, new FrameLayout.LayoutParams(-1, -1));
        }
        VoidResult defaultOptions = VoidResult.DEFAULT;
        ListenableFuture future = FutureUtils.fromActivity(this);
        // The completion task runs on the main executor, so it may touch views.
        future.addListener(
                new ClaimRequestTask(15, this, future),
                ExecutorUtil.getMainExecutor(this)
        );
    }

    /**
     * Converts dp to pixels with the display density, truncating toward zero: 44 dp at density
     * 2.625 is 115.5, so 115 px.
     */
    public final int dpToPx(int value) {
        return (int) (value * this.getResources().getDisplayMetrics().density);
    }

    /**
     * Builds a 44 dp square toolbar icon button; onClick is wrapped in a ChipClickListener and is
     * not called here.
     */
    public final ImageView createIconButton(int iconRes, Action2 onClick, String contentDescription) {
        ImageView button = new ImageView(this);
        button.setImageResource(iconRes);
        button.setColorFilter(-1);
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setContentDescription(contentDescription);
        button.setLayoutParams(
                new LinearLayout.LayoutParams(this.dpToPx(44), this.dpToPx(44))
        );
        button.setOnClickListener(new ChipClickListener(16, onClick));
        return button;
    }

    /**
     * Returns the screen to its pre-recording state: it frees the player and its surface, deletes
     * the recorded file, empties the ring, shows the camera, restores the dot and record button,
     * hides the review row and resets both labels. It throws at the first needed view that is
     * still null, after the earlier steps have run, so it only completes in record mode, where
     * recordDot, recordBtn, reviewRow, hint and flipBtn exist.
     */
    public final void resetRecording() {
        ExoPlayerHandle currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.release();
        }
        this.player = null;
        TextureView currentTexture = this.textureView;
        if (currentTexture != null) {
            FrameLayout circleLayout = this.circle;
            if (circleLayout == null) {
                Intrinsics.throwUninitialized("circle");
                throw null;
            }
            circleLayout.removeView(currentTexture);
        }
        this.textureView = null;
        File file = this.recordedFile;
        if (file != null) {
            file.delete();
        }
        // Cleared whatever delete returned, so later calls see no file.
        this.recordedFile = null;
        ProgressRingView ringView = this.ring;
        if (ringView == null) {
            Intrinsics.throwUninitialized("ring");
            throw null;
        }
        ringView.setProgress(0.0f);
        View preview = this.cameraView;
        if (preview != null) {
            preview.setVisibility(View.VISIBLE);
        }
        View dot = this.recordDot;
        if (dot == null) {
            Intrinsics.throwUninitialized("recordDot");
            throw null;
        }
        Drawable background = dot.getBackground();
        background.getClass();
        ((GradientDrawable) background).setShape(1);
        View resizedDot = this.recordDot;
        if (resizedDot == null) {
            Intrinsics.throwUninitialized("recordDot");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = resizedDot.getLayoutParams();
        layoutParams.getClass();
        FrameLayout.LayoutParams dotParams =
                (FrameLayout.LayoutParams) layoutParams;
        // Puts the dot back at its 62 dp starting size; the cast requires the dot to sit inside a
        // FrameLayout.
        dotParams.width = this.dpToPx(62);
        dotParams.height = this.dpToPx(62);
        resizedDot.setLayoutParams(dotParams);
        View dotToLayout = this.recordDot;
        if (dotToLayout == null) {
            Intrinsics.throwUninitialized("recordDot");
            throw null;
        }
        dotToLayout.requestLayout();
        View button = this.recordBtn;
        if (button == null) {
            Intrinsics.throwUninitialized("recordBtn");
            throw null;
        }
        ViewParent parent = button.getParent();
        parent.getClass();
        ((View) parent).setVisibility(View.VISIBLE);
        LinearLayout row = this.reviewRow;
        if (row == null) {
            Intrinsics.throwUninitialized("reviewRow");
            throw null;
        }
        row.setVisibility(View.GONE);
        TextView hintView = this.hint;
        if (hintView == null) {
            Intrinsics.throwUninitialized("hint");
            throw null;
        }
        hintView.setText("Tap to record \u00b7 up to 1 minute");
        TextView timeView = this.timeLabel;
        if (timeView == null) {
            Intrinsics.throwUninitialized("timeLabel");
            throw null;
        }
        // Shows "0:00 / 1:00", since 0xEA60 ms is 60000 ms.
        timeView.setText(
                VideoNoteActivity.formatDuration(0L)
                        + " / "
                        + VideoNoteActivity.formatDuration(0xEA60L)
        );
        View flip = this.flipBtn;
        if (flip != null) {
            flip.setAlpha(1.0f);
        } else {
            Intrinsics.throwUninitialized("flipBtn");
            throw null;
        }
    }

    /**
     * Creates a new TextureView on each call and adds it last to circle, so it draws over the
     * camera preview at index 0. It then builds a player bound to that surface, adds the media
     * item and prepares it. The player and textureView fields are overwritten here, and the method
     * throws if circle is unset.
     */
    public final void startPlayback(Uri videoUrl, boolean loop) {
        ExoPlayerHandle exoPlayer;
        TextureView surface = new TextureView(this);
        this.textureView = surface;
        FrameLayout circleLayout = this.circle;
        if (circleLayout != null) {
            circleLayout.addView(surface, new FrameLayout.LayoutParams(-1, -1));
            exoPlayer = new PlayerBuilder(this).build();
            this.player = exoPlayer;
            AudioPlaybackUtil.applyPlaybackParams(exoPlayer, true);
            exoPlayer.setVideoTextureView(surface);
            // loop selects repeat mode 1 and otherwise 0; onCreate's playback mode passes false.
            exoPlayer.setRepeatMode((loop ? 1 : 0));
            exoPlayer.listeners.addListener(new VideoSizeListener(surface, this));
            exoPlayer.addMediaItem(MediaItem.fromUri(videoUrl));
            exoPlayer.prepare();
            // Playback starts on its own once preparation has finished.
            exoPlayer.setPlayWhenReady(true);
            return;
        }
        Intrinsics.throwUninitialized("circle");
        throw null;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // A null context fails here with a NullPointerException before the wrapped context reaches
        // the base class.
        newBase.getClass();
        super.attachBaseContext(ContextWrapperUtils.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String playUrl = this.getIntent().getStringExtra("playUrl");
        this.isPlayback = playUrl != null;
        AudioPlaybackUtil.stopLiveAudioService();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(this.isPlayback ? -654311424 : -150272490);
        this.setContentView(root);
        int screenSize = Math.min(
                this.getResources().getDisplayMetrics().widthPixels,
                this.getResources().getDisplayMetrics().heightPixels
        );
        int diameter = Math.min(
                screenSize - this.dpToPx(this.isPlayback ? 32 : 56),
                this.dpToPx(360)
        );
        int pad = this.dpToPx(7);
        // Side of the ring square: the circle plus one pad on each side.
        int p = pad * 2 + diameter;
        FrameLayout ringFrame = new FrameLayout(this);
        ProgressRingView ringView = new ProgressRingView(this);
        ringView.setColor(ACCENT);
        this.ring = ringView;
        ringFrame.addView(ringView, new FrameLayout.LayoutParams(p, p));
        FrameLayout circleLayout = new FrameLayout(this);
        circleLayout.setBackgroundColor(-14938064);
        circleLayout.setOutlineProvider(new RoundedOutlineProvider(2));
        circleLayout.setClipToOutline(true);
        this.circle = circleLayout;
        FrameLayout.LayoutParams circleParams =
                new FrameLayout.LayoutParams(diameter, diameter);
        // Offsetting by pad on the left and top centres the circle inside the p-sized ring frame.
        circleParams.leftMargin = pad;
        circleParams.topMargin = pad;
        ringFrame.addView(circleLayout, circleParams);
        LinearLayout centerColumn = new LinearLayout(this);
        centerColumn.setOrientation(LinearLayout.VERTICAL);
        centerColumn.setGravity(Gravity.CENTER_HORIZONTAL);
        centerColumn.addView(ringFrame, new LinearLayout.LayoutParams(p, p));
        TextView timeView = new TextView(this);
        timeView.setTextSize(15.0f);
        timeView.setTypeface(FontDefaults.semiBold);
        timeView.setTextColor(-1);
        timeView.setGravity(Gravity.CENTER);
        timeView.setFontFeatureSettings("tnum");
        this.timeLabel = timeView;
        LinearLayout.LayoutParams timeParams =
                new LinearLayout.LayoutParams(-2, -2);
        timeParams.topMargin = this.dpToPx(18);
        centerColumn.addView(timeView, timeParams);
        FrameLayout.LayoutParams centerParams =
                new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER);
        // In record mode the centre column is raised 60 dp to leave room for the bottom panel.
        centerParams.bottomMargin = this.isPlayback ? 0 : this.dpToPx(60);
        root.addView(centerColumn, centerParams);
        if (this.isPlayback) {
            root.setOnClickListener(new VideoNoteClickListener(this, 0));
            View circleView = this.circle;
            if (circleView != null) {
                circleView.setOnClickListener(new VideoNoteClickListener(this, 1));
                // The resolved Uri must be non-null, or getClass throws; it is played once,
                // without looping.
                Uri uri = ChatVideoPlayerActivity.resolve(playUrl);
                uri.getClass();
                this.startPlayback(uri, false);
                // Returns before any toolbar, record or review view exists.
                this.mainHandler.post(this.tickRunnable);
                return;
            }
            Intrinsics.throwUninitialized("circle");
            throw null;
        }
        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        toolbar.setPadding(this.dpToPx(8), 0, this.dpToPx(8), 0);
        toolbar.addView(
                this.createIconButton(R.drawable.ic_close, new ToolbarClickListener(this, 0), "Close")
        );
        TextView title = new TextView(this);
        title.setText("Video note");
        title.setTextSize(17.0f);
        title.setTypeface(FontDefaults.bold);
        title.setTextColor(-1);
        title.setGravity(Gravity.CENTER);
        // Zero width with weight 1 lets the title take all the space between the two 44 dp
        // buttons.
        toolbar.addView(title, new LinearLayout.LayoutParams(0, -2, 1.0f));
        this.flipBtn = this.createIconButton(
                R.drawable.ic_live_flip,
                new ToolbarClickListener(this, 1),
                "Switch camera"
        );
        toolbar.addView(this.flipBtn);
        // The 56 dp toolbar sits at the top of the root.
        root.addView(toolbar, new FrameLayout.LayoutParams(-1, this.dpToPx(56), Gravity.TOP));
        LinearLayout bottomPanel = new LinearLayout(this);
        bottomPanel.setOrientation(LinearLayout.VERTICAL);
        bottomPanel.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView hintView = new TextView(this);
        hintView.setText("Tap to record \u00b7 up to 1 minute");
        hintView.setTextSize(13.0f);
        hintView.setTypeface(FontDefaults.medium);
        hintView.setTextColor(-1275068417);
        this.hint = hintView;
        LinearLayout.LayoutParams hintParams =
                new LinearLayout.LayoutParams(-2, -2);
        hintParams.bottomMargin = this.dpToPx(16);
        bottomPanel.addView(hintView, hintParams);
        FrameLayout recordFrame = new FrameLayout(this);
        View recordButton = new View(this);
        GradientDrawable outlineDrawable = new GradientDrawable();
        outlineDrawable.setShape(1);
        outlineDrawable.setColor(0);
        outlineDrawable.setStroke(this.dpToPx(4), -1);
        recordButton.setBackground(outlineDrawable);
        recordButton.setContentDescription("Record");
        recordButton.setOnClickListener(new VideoNoteClickListener(this, 2));
        this.recordBtn = recordButton;
        // 78 dp outlined ring with a 4 dp stroke; this view carries the record click listener.
        recordFrame.addView(recordButton, new FrameLayout.LayoutParams(this.dpToPx(78), this.dpToPx(78)));
        View dot = new View(this);
        GradientDrawable dotDrawable = new GradientDrawable();
        dotDrawable.setShape(1);
        dotDrawable.setColor(-50384);
        dot.setBackground(dotDrawable);
        // Non-clickable, so touches on the dot pass through to recordBtn underneath it in the same
        // frame.
        dot.setClickable(false);
        this.recordDot = dot;
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(
                this.dpToPx(62),
                this.dpToPx(62),
                Gravity.CENTER
        );
        recordFrame.addView(dot, dotParams);
        bottomPanel.addView(
                recordFrame,
                new LinearLayout.LayoutParams(this.dpToPx(78), this.dpToPx(78))
        );
        LinearLayout review = new LinearLayout(this);
        review.setOrientation(LinearLayout.HORIZONTAL);
        review.setGravity(Gravity.CENTER_VERTICAL);
        // Hidden until a recording is reviewed; resetRecording hides it again.
        review.setVisibility(View.GONE);
        this.reviewRow = review;
        TextView retake = new TextView(this);
        retake.setText("Retake");
        retake.setTextSize(15.0f);
        retake.setTypeface(FontDefaults.semiBold);
        retake.setTextColor(-1);
        retake.setGravity(Gravity.CENTER);
        GradientDrawable retakeBackground = Registry.createPaddedBackground(
                retake,
                this.dpToPx(22),
                0,
                this.dpToPx(22),
                0
        );
        retakeBackground.setColor(788529151);
        // A corner radius of 26 dp is half the 52 dp button height, so the ends are fully rounded.
        retakeBackground.setCornerRadius(this.dpToPx(26));
        retake.setBackground(retakeBackground);
        retake.setOnClickListener(new VideoNoteClickListener(this, 3));
        review.addView(retake, new LinearLayout.LayoutParams(-2, this.dpToPx(52)));
        LinearLayout spacerRow = this.reviewRow;
        if (spacerRow != null) {
            // A 28 dp gap between the retake and send buttons.
            spacerRow.addView(
                    new View(this),
                    new LinearLayout.LayoutParams(this.dpToPx(28), 1)
            );
            LinearLayout sendRow = this.reviewRow;
            if (sendRow != null) {
                ImageView sendButton = new ImageView(this);
                sendButton.setImageResource(R.drawable.ic_send);
                sendButton.setColorFilter(-1);
                sendButton.setScaleType(ImageView.ScaleType.CENTER);
                GradientDrawable sendBackground = new GradientDrawable();
                sendBackground.setShape(1);
                sendBackground.setColor(ACCENT);
                sendButton.setBackground(sendBackground);
                sendButton.setContentDescription("Send video note");
                sendButton.setOnClickListener(new VideoNoteClickListener(this, 4));
                sendRow.addView(
                        sendButton,
                        new LinearLayout.LayoutParams(this.dpToPx(64), this.dpToPx(64))
                );
                LinearLayout rowToAdd = this.reviewRow;
                if (rowToAdd != null) {
                    bottomPanel.addView(
                            rowToAdd,
                            new LinearLayout.LayoutParams(-2, this.dpToPx(78))
                    );
                    root.addView(
                            bottomPanel,
                            new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                    );
                    // Window insets on root are passed to ScheduleEventTask, which receives the
                    // toolbar and the bottom panel.
                    ScheduleEventTask scheduleEventTask = new ScheduleEventTask(
                            toolbar,
                            bottomPanel,
                            this,
                            16
                    );
                    WeakHashMap tags = ViewCompatTags.tags;
                    ViewCompat.setOnApplyWindowInsetsListener(root, scheduleEventTask);
                    TextView timeText = this.timeLabel;
                    if (timeText != null) {
                        timeText.setText(
                                VideoNoteActivity.formatDuration(0L)
                                        + " / "
                                        + VideoNoteActivity.formatDuration(0xEA60L)
                        );
                        // Both permissions are requested together whenever either check returns a
                        // non-zero result.
                        String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
                        // Ask for any missing permission; start the camera only when all are granted
                        for (int index = 0; index < 2; ++index) {
                            String permission = permissions[index];
                            if (ExecutorUtil.checkPermission(this, permission) != 0) {
                                this.permissionLauncher.launch(permissions);
                                // The tick is posted on this path too, before any permission
                                // result arrives.
                                this.mainHandler.post(this.tickRunnable);
                                return;
                            }
                        }
                        this.startCamera();
                        this.mainHandler.post(this.tickRunnable);
                        return;
                    }
                    Intrinsics.throwUninitialized("timeLabel");
                    throw null;
                }
                Intrinsics.throwUninitialized("reviewRow");
                throw null;
            }
            Intrinsics.throwUninitialized("reviewRow");
            throw null;
        }
        Intrinsics.throwUninitialized("reviewRow");
        throw null;
    }

    @Override
    public final void onDestroy() {
        this.mainHandler.removeCallbacksAndMessages(null);
        ExoPlayerHandle currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.release();
        }
        this.player = null;
        RecordingHandle currentRecorder = this.recorder;
        if (currentRecorder != null) {
            currentRecorder.close();
        }
        this.recorder = null;
        File file = this.recordedFile;
        if (file != null) {
            file.delete();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        RecordingHandle currentRecorder = this.recorder;
        if (currentRecorder != null) {
            currentRecorder.close();
        }
        AbstractPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AbstractPlayer currentPlayer = this.player;
        if (currentPlayer != null && !this.isPlayback) {
            currentPlayer.play();
        }
    }
}
