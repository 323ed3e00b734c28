/*
 * Builds a full-screen camera screen in code: a preview host fills a FrameLayout, with a chip
 * strip at the top, a centred countdown label, and a bottom panel holding look and speed chip
 * rows, a status line and round buttons. onCreate requests camera and audio permissions when
 * either is missing, and otherwise calls bindCamera, which waits on a future on the main executor.
 * startRecording writes each run to a new .mp4 under editor_media, sets activeRecording and turns
 * REC into STOP. stopOrFinish either closes that recording or, with none active, returns the clip
 * paths, look, speed and photo path. updateStatus is called after each state change and rewrites
 * the status line from activeRecording, isPaused, clipPaths and photoPath.
 */
package com.dranotix.dranotix.editor;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import unnamed.ListUtils;
import unnamed.StringHelpers;
import unnamed.ActionDispatcher;
import unnamed.CameraMenuItemsProvider;
import unnamed.DispatchTask;
import unnamed.ImageCaptureSource;
import unnamed.ContextWrapperUtils;
import unnamed.ObjectRef;
import unnamed.AudioPlaybackUtil;
import unnamed.PhotoAdjuster;
import unnamed.Registry;
import unnamed.VideoCaptureUseCase;
import unnamed.ImplementationMode;
import unnamed.ScaleMode;
import unnamed.FileOutputBuilder;
import unnamed.OutputOptionsHolder;
import unnamed.Intrinsics;
import unnamed.EmptyMap;
import unnamed.ViewPortHost;
import unnamed.Action2;
import unnamed.CallbackAdapter2;
import unnamed.RecordingRequest;
import unnamed.ActivityClickListener;
import unnamed.VideoRecorder;
import com.google.common.util.concurrent.ListenableFuture;
import unnamed.RecordingHandle;
import unnamed.FutureUtils;
import unnamed.IntentContract;
import unnamed.HashUtils;
import unnamed.CameraHandle;
import unnamed.CameraActionHandler;
import unnamed.BaseActivity;
import unnamed.ExecutorUtil;
import unnamed.CameraCallback;
import unnamed.FontDefaults;
import unnamed.VoidResult;

// In-app camera. Each REC run is recorded as its own clip into the app's
// editor_media dir; the look and speed chips are previewed live through a
// colour matrix on the preview texture. Done returns the clip paths, the
// look, the speed and an optional photo path through the result intent.
public final class NleCameraActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;

    /**
     * Preview host, and also the root that updateLookFilter searches for the TextureView that
     * receives the colour filter.
     */
    public ViewPortHost previewView;
    public ImageCaptureSource photoCapture;
    public VideoCaptureUseCase videoCapture;
    public VoidResult cameraController;

    /**
     * Non-null while a run is being recorded; startRecording sets it, and stopOrFinish,
     * updateStatus and onDestroy branch on it.
     */
    public RecordingHandle activeRecording;
    public TextView recordButton;
    public CameraHandle cameraInfo;
    public TextView pauseButton;
    /**
     * Reset to false at each startRecording; updateStatus shows the paused message only while
     * activeRecording is also set.
     */
    public boolean isPaused;
    public boolean hasCameraPermission;
    public boolean isPreviewReady;
    public int countdownSeconds;
    /**
     * Stays null unless a photo is taken; a non-null value alone lets stopOrFinish return a result
     * even with no clips.
     */
    public String photoPath;
    public TextView statusText;
    public TextView countdownText;

    /**
     * File paths of finished clips, in order; they are returned as the files extra, and the list
     * size drives the clip counts in the status line.
     */
    public final ArrayList clipPaths = new ArrayList();
    /**
     * Name passed to PhotoAdjuster.buildColorMatrix; the value none makes updateLookFilter clear
     * the filter instead.
     */
    public String lookName = "none";
    public float playbackSpeed = 1.0f;
    /**
     * Bound to the main looper, so the delayed callback posted by stopOrFinish runs on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fill colour of the REC circle button.
     */
    public final int recordColor = -53871;

    /**
     * Registered in the constructor rather than in onCreate, so it already exists when onCreate
     * launches it for missing permissions.
     */
    public final ActivityResultLauncher permissionLauncher;

    public NleCameraActivity() {
        IntentContract contract = new IntentContract(4);
        this.permissionLauncher = (ActivityResultLauncher) registerForResult(
                new CallbackAdapter2(16, this),
                contract);
    }

    // Depth-first search for the first TextureView in the view tree.
    public static TextureView findTextureView(View view) {
        if (view instanceof TextureView) {
            return (TextureView) view;
        }
        // Children are searched in index order and the first match at any depth wins; a leaf that
        // is neither a TextureView nor a ViewGroup yields null.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                TextureView found = findTextureView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The wrapped context becomes the base context, so later resource lookups such as dp go
        // through it.
        super.attachBaseContext(ContextWrapperUtils.wrap(base));
    }

    @Override
    public final void onCreate(Bundle ignored) {
        super.onCreate(ignored);
        AudioPlaybackUtil.stopLiveAudioService();

        // Root view: preview behind, chip strip up top, docked panel at the
        // bottom.
        FrameLayout scheduler = new FrameLayout(this);
        scheduler.setBackgroundColor(-16777216);

        ViewPortHost preview = new ViewPortHost(this);
        preview.setImplementationMode(ImplementationMode.COMPATIBLE);
        preview.setScaleType(ScaleMode.FILL_CENTER);
        this.previewView = preview;
        scheduler.addView(preview,
                new FrameLayout.LayoutParams(-1, -1));

        LinearLayout topBar = new LinearLayout(this);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(dp(12), dp(40), dp(12), 0);
        topBar.addView(createChipButton(this, "✕", false,
                new CameraActionHandler(this, 0)));
        View flexSpace = new View(this);
        // A zero-width view with weight 1 takes all spare width, pushing Flip and Torch to the
        // right edge while the first chip stays on the left.
        topBar.addView(flexSpace, new LinearLayout.LayoutParams(0, 1, 1.0f));
        topBar.addView(createChipButton(this, "Flip", false,
                new CameraActionHandler(this, 1)));
        topBar.addView(createChipButton(this, "Torch", false,
                new CameraActionHandler(this, 2)));
        scheduler.addView(topBar,
                new FrameLayout.LayoutParams(-1, -2, Gravity.TOP));

        TextView countdown = new TextView(this);
        countdown.setTextSize(96.0f);
        countdown.setTypeface(FontDefaults.bold);
        countdown.setTextColor(-1);
        countdown.setGravity(Gravity.CENTER);
        // GONE until a countdown is shown, so it takes no space in the centre.
        countdown.setVisibility(View.GONE);
        this.countdownText = countdown;
        scheduler.addView(countdown,
                new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        LinearLayout bottomPanel = new LinearLayout(this);
        bottomPanel.setOrientation(LinearLayout.VERTICAL);
        bottomPanel.setPadding(dp(12), 0, dp(12), dp(28));

        TextView statusView = new TextView(this);
        statusView.setTextSize(12.0f);
        statusView.setTextColor(-1);
        int statusPad = dp(4);
        statusView.setPadding(statusPad, 0, 0, dp(6));
        this.statusText = statusView;
        bottomPanel.addView(statusView);

        LinearLayout lookRow = new LinearLayout(this);
        lookRow.setOrientation(LinearLayout.HORIZONTAL);
        // The provider receives a ref that is filled with the provider itself before the first
        // invoke, so it reaches itself through the ref it was given; invoke runs it once while the
        // view is being built.
        ObjectRef lookRenderer = new ObjectRef();
        Object lr = new CameraMenuItemsProvider(
                lookRow, this, lookRenderer, 0);
        lookRenderer.element = lr;
        ((Action2) lr).invoke();
        HorizontalScrollView lookScroll = new HorizontalScrollView(this);
        lookScroll.setHorizontalScrollBarEnabled(false);
        lookScroll.addView(lookRow);
        bottomPanel.addView(lookScroll);

        LinearLayout speedRow = new LinearLayout(this);
        speedRow.setOrientation(LinearLayout.HORIZONTAL);
        speedRow.setPadding(0, dp(8), 0, 0);
        ObjectRef speedRenderer = new ObjectRef();
        // Same pattern as the look row, with 1 passed instead of 0 as the last argument.
        Object sr = new CameraMenuItemsProvider(
                speedRow, this, speedRenderer, 1);
        speedRenderer.element = sr;
        ((Action2) sr).invoke();
        HorizontalScrollView speedScroll = new HorizontalScrollView(this);
        speedScroll.setHorizontalScrollBarEnabled(false);
        speedScroll.addView(speedRow);
        bottomPanel.addView(speedScroll);

        LinearLayout controlRow = new LinearLayout(this);
        controlRow.setOrientation(LinearLayout.HORIZONTAL);
        controlRow.setGravity(Gravity.CENTER_VERTICAL);
        controlRow.setPadding(0, dp(14), 0, 0);
        controlRow.addView(createCircleButton(this, "📷", 52,
                1711276032,
                new CameraActionHandler(this, 3)));
        // Weighted spacer between the photo button and the pause/REC pair; with the matching
        // spacer after REC, the pair sits centred between the outer buttons.
        View rightSpace = new View(this);
        controlRow.addView(
                rightSpace, new LinearLayout.LayoutParams(0, 1, 1.0f));

        TextView pauseView = createCircleButton(this, "❚❚", 52,
                1711276032,
                new CameraActionHandler(this, 4));
        // INVISIBLE rather than GONE keeps its slot reserved, so REC does not shift when pause
        // appears.
        pauseView.setVisibility(View.INVISIBLE);
        this.pauseButton = pauseView;
        controlRow.addView(pauseView);

        CameraActionHandler recHandler = new CameraActionHandler(this, 5);
        TextView recView = createCircleButton(this, "REC", 76,
                recordColor, recHandler);
        this.recordButton = recView;
        controlRow.addView(recView);

        View leftSpace = new View(this);
        controlRow.addView(
                leftSpace, new LinearLayout.LayoutParams(0, 1, 1.0f));
        controlRow.addView(createCircleButton(this, "Done", 52,
                1714343025, new CameraActionHandler(this, 6)));
        bottomPanel.addView(controlRow);
        scheduler.addView(bottomPanel,
                new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));

        setContentView(scheduler);
        // Shows the idle hint before any camera work starts; statusText is assigned above, so the
        // lateinit-style check in updateStatus passes.
        updateStatus();

        // Collects each permission whose check is nonzero, meaning not granted; for example, with
        // camera granted and audio denied, only RECORD_AUDIO is requested.
        List required = ListUtils.asList(
                new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
        ArrayList ungranted = new ArrayList();
        for (Object perm : (Iterable) required) {
            if (ExecutorUtil.checkPermission(this, (String) perm) != 0) {
                ungranted.add(perm);
            }
        }
        // If anything is ungranted, the request is launched and onCreate returns without binding;
        // bindCamera runs here only when both permissions are already granted.
        if (!ungranted.isEmpty()) {
            Object[] permArray = ungranted.toArray(new String[0]);
            String[] permStrings = (String[]) permArray;
            this.permissionLauncher.launch(permStrings);
            return;
        }
        bindCamera();
    }

    /** Shows that a photo was taken: the status line then counts it with the clips. */
    public final void showCapturedPhoto() {
        updateStatus();
    }

    public final void bindCamera() {
        // The future completes asynchronously, and its listener task runs on the main executor, so
        // work done in it may touch views.
        ListenableFuture providerFuture = FutureUtils.fromActivity(this);
        providerFuture.addListener(new DispatchTask(13, providerFuture, this),
                ExecutorUtil.mainExecutor(this));
    }

    /**
     * Converts dp to pixels by multiplying by display density and truncating; at density 2.75,
     * dp(12) is 33 and dp(14) is 38 (38.5 cut down).
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public final void startRecording() {
        VideoCaptureUseCase capture = this.videoCapture;
        // Without a video use case the run is refused with a toast, so activeRecording stays null
        // and the UI remains idle.
        if (capture == null) {
            Toast.makeText(this, (CharSequence) "This camera can't record video here — photos only", Toast.LENGTH_SHORT).show();
            return;
        }
        File uploadsDir = new File(getFilesDir(), "editor_media");
        // mkdirs makes sure editor_media exists before the first clip is written under it.
        uploadsDir.mkdirs();
        File clipFile = new File(uploadsDir,
                Registry.concat(System.currentTimeMillis(), "cam_", ".mp4"));
        VideoRecorder output = capture.getOutput();
        OutputOptionsHolder fileOutput = new FileOutputBuilder(clipFile).build();
        RecordingRequest pendingRecording = new RecordingRequest(this, output, fileOutput);
        // Audio is attached only when RECORD_AUDIO is granted; otherwise the clip is recorded
        // without it.
        if (ExecutorUtil.checkPermission(this, "android.permission.RECORD_AUDIO") == 0) {
            RecordingRequest.enableAudio(pendingRecording);
        }
        this.isPaused = false;
        Executor mainExecutor = ExecutorUtil.mainExecutor(this);
        // Events for this run go to a listener on the main executor, which is built with this
        // run's clipFile.
        this.activeRecording = pendingRecording.start(
                mainExecutor,
                new ActionDispatcher(3, this, clipFile));
        TextView recBtn = this.recordButton;
        // Fails fast with an uninitialized-property error if onCreate has not assigned the button
        // yet; the same check guards each view field below.
        if (recBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recordBtn");
            throw null;
        }
        // REC now reads STOP, and the pause button becomes visible with its pause glyph restored.
        recBtn.setText("STOP");
        TextView pauseBtn = this.pauseButton;
        if (pauseBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pauseBtn");
            throw null;
        }
        pauseBtn.setVisibility(View.VISIBLE);
        TextView pauseBtn2 = this.pauseButton;
        if (pauseBtn2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pauseBtn");
            throw null;
        }
        pauseBtn2.setText("❚❚");
        updateStatus();
    }

    public final void stopOrFinish() {
        RecordingHandle active = this.activeRecording;
        // While recording, this only closes the run and posts a follow-up on the main handler
        // after 400 ms; the result intent is built only on a call made with no active recording.
        if (active != null) {
            active.close();
            this.handler.postDelayed(new CameraCallback(this, 0), 400L);
            return;
        }
        // With nothing captured, the screen finishes without setting a result.
        if (this.clipPaths.isEmpty() && this.photoPath == null) {
            finish();
            return;
        }
        Intent out = new Intent()
                .putExtra("files", (String[]) this.clipPaths.toArray(new String[0]))
                .putExtra("look", this.lookName)
                .putExtra("speed", this.playbackSpeed)
                .putExtra("photo", this.photoPath);
        // -1 is Activity.RESULT_OK; files holds clipPaths in recording order, and photo is null
        // when only clips exist.
        setResult(-1, out);
        finish();
    }

    public final void updateStatus() {
        TextView view = this.statusText;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }
        String message;
        // Cases are checked in order: paused, recording, nothing captured, then a summary of what
        // is ready.
        if (this.activeRecording != null && this.isPaused) {
            message = Registry.concat(this.clipPaths.size(), "Paused  ·  ", " clips so far");
        } else if (this.activeRecording != null) {
            // The clip being recorded is numbered one past the finished clips, so with two paths
            // saved it reads clip 3.
            message = StringHelpers.concatIntString(
                    "Recording…  ·  clip ", this.clipPaths.size() + 1);
        } else if (this.clipPaths.isEmpty() && this.photoPath == null) {
            message = "Tap REC for a clip · each run is its own clip · Done sends them to the timeline";
        } else {
            StringBuilder sb = new StringBuilder();
            // Pluralises and appends the photo note; one clip with a photo reads 1 clip + photo
            // ready  ·  Done, and a photo with no clips reads 0 clips + photo ready  ·  Done.
            message = sb.append(this.clipPaths.size()).append(" clip").append(this.clipPaths.size()
                    == 1 ? "" : "s").append(this.photoPath != null ? " + photo" : "").append(" ready  ·  Done")
            .toString();
        }
        view.setText(message);
    }

    public static final TextView createChipButton(NleCameraActivity ctx, String label,
                                                  boolean active, Action2 handler) {
        TextView btn = new TextView(ctx);
        btn.setText(label);
        btn.setTextSize(12.0f);
        btn.setTypeface(FontDefaults.bold);
        btn.setTextColor(-1);
        GradientDrawable chipBg = StringHelpers.paddedBackground(btn, ctx.dp(14), ctx.dp(8), ctx.dp(14), ctx.dp(8));
        // The active flag switches both the fill and the stroke colour, which marks the selected
        // chip.
        chipBg.setColor(active ? -855691887 : 1711276032);
        chipBg.setCornerRadius(ctx.dp(20));
        chipBg.setStroke(ctx.dp(1), active ? -53871 : 872415231);
        btn.setBackground(chipBg);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        // Right margin only, so chips in a row are spaced 6 dp apart with no gap on the left.
        params.rightMargin = ctx.dp(6);
        btn.setLayoutParams(params);
        btn.setOnClickListener(new ActivityClickListener(14, handler));
        return btn;
    }

    public static final TextView createCircleButton(NleCameraActivity ctx, String label,
                                                    int diameter, int bgColor, Action2 handler) {
        TextView btn = new TextView(ctx);
        btn.setText(label);
        // Larger circles get larger text: REC at 76 dp uses 15, and the 52 dp buttons use 12.
        btn.setTextSize(diameter > 60 ? 15.0f : 12.0f);
        btn.setTypeface(FontDefaults.bold);
        btn.setTextColor(-1);
        btn.setGravity(Gravity.CENTER);
        GradientDrawable circleBg = new GradientDrawable();
        // Shape 1 is GradientDrawable.OVAL; with the square size set below, it draws as a circle.
        circleBg.setShape(1);
        circleBg.setColor(bgColor);
        circleBg.setStroke(ctx.dp(3), -1);
        btn.setBackground(circleBg);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ctx.dp(diameter), ctx.dp(diameter));
        params.leftMargin = ctx.dp(8);
        params.rightMargin = ctx.dp(8);
        btn.setLayoutParams(params);
        btn.setOnClickListener(new ActivityClickListener(13, handler));
        return btn;
    }

    public final void updateLookFilter() {
        ViewPortHost cur = this.previewView;
        if (cur == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewView");
            throw null;
        }
        TextureView source = findTextureView(cur);
        if (source == null) {
            return;
        }
        ColorMatrix colorMatrix;
        // The value none clears the filter by giving the paint a null colour filter; any other
        // name builds a matrix from an empty map, the look name and 1.0.
        if (Intrinsics.areEqual(this.lookName, "none")) {
            colorMatrix = null;
        } else {
            colorMatrix = PhotoAdjuster.buildColorMatrix(
                    EmptyMap.INSTANCE,
                    this.lookName,
                    1.0f);
        }
        // A fresh Paint is built on each call, so the layer always carries only the current look.
        Paint paint = new Paint();
        paint.setColorFilter(colorMatrix != null ? new ColorMatrixColorFilter(colorMatrix) : null);
        // Hardware layer carrying the look filter over the preview texture.
        source.setLayerType(2, paint);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A recording still open when the activity is destroyed is closed, and the camera provider
        // is shut down if cameraController was ever set.
        RecordingHandle active = this.activeRecording;
        if (active != null) {
            active.close();
        }
        VoidResult controller = this.cameraController;
        if (controller != null) {
            controller.provider.shutdown();
        }
    }
}
