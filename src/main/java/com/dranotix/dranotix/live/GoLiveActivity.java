/*
 * Runs a host's own Live on one screen built entirely in code: a black FrameLayout stacks the
 * camera SurfaceView under the composer, the running-Live panel and the summary, and flipping
 * their visibility moves the host between stages. The streaming client reports through the
 * LiveStreamListener methods, each of which posts its work to the main thread; the chat callbacks
 * further down feed the comment list, pinned banner, supporters strip and viewer count. liveState
 * is the shared switch: LIVE makes Back and a closed connection end the Live, and ENDED turns
 * endLiveStream into a no-op. onDestroy stops the clock, drops the chat and stops the stream and
 * preview.
 */
package com.dranotix.dranotix.live;

import static unnamed.LiveChatViewsKt.dpToPx;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.ActionDispatcher2;
import unnamed.BaseActivity;
import unnamed.BiometricLoginHelper;
import unnamed.BitrateAdapter;
import unnamed.ChannelState;
import unnamed.ChatComposer;
import unnamed.LiveCommentAdapter;
import unnamed.DrawableFactory;
import unnamed.LiveStreamListener;
import unnamed.LiveCallApi;
import unnamed.FontDefaults;
import unnamed.GoLiveAction;
import unnamed.GoLiveClickListener;
import unnamed.GoLiveListener;
import unnamed.IngestConfig;
import unnamed.LiveChatClient;
import unnamed.LiveChatViewsKt;
import unnamed.LiveComment;
import unnamed.LiveEventHandler;
import unnamed.LiveFetchTask;
import unnamed.LiveMetadata;
import unnamed.LiveState;
import unnamed.LiveStateUpdater;
import unnamed.LiveStats;
import unnamed.LiveStreamController;
import unnamed.PinnedBanner;
import unnamed.PromoData;
import unnamed.SwitchCallback;
import unnamed.TaskRunnable2;
import unnamed.TopSupportersView;

/**
 * The host's own Live: camera preview and a composer (title, description, topic, audience,
 * comments, gifts, cover), then the running Live (clock, quality, comments and controls) and, once
 * ended, its summary. Listens to the Live's chat once it has started.
 */
public final class GoLiveActivity extends BaseActivity implements LiveStreamListener, unnamed.DebugLogger {
    /** Markers the callers read before acting on this screen; they carry no value. */
    public static final int FLAG_NONE = 0;
    /**
     * Like FLAG_NONE these all hold 0, so code comparing a value against one of them cannot tell
     * them apart.
     */
    public static final int COMPANION_MARKER = 0;
    public static final int LOAD_MARKER = 0;
    public static final int REQUEST_CODE = 0;

    /** Topics offered on the composer. */
    public static final List<String> TOPICS = Arrays.asList("Chat", "Music", "Gaming", "Talk show", "Comedy",
            "DJ set", "Fashion", "Sports", "Food", "News", "Faith", "Learning");

    /**
     * Bound to the main looper, so clockTick posted here runs on the UI thread; onDestroy removes
     * it from this handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds every panel; later children draw over earlier ones, so the camera surface added first
     * stays underneath.
     */
    public FrameLayout root;
    public SurfaceView surface;
    /**
     * Created in onCreate with this activity passed both as context and as listener; its
     * previewing and streaming flags decide which stop calls are made.
     */
    public LiveStreamController stream;

    // Composer
    public View composerTop;
    /**
     * Hidden together with composerTop when the Live ends.
     */
    public View composerPanel;
    public ImageView coverPreview;
    public EditText titleField;
    public EditText descField;
    public ViewGroup topicsRow;
    public TextView audienceToggle;
    public TextView modeToggle;
    public TextView commentsToggle;
    public TextView giftsToggle;
    public TextView blockedNote;
    /**
     * Its click goes to GoLiveClickListener kind 0.
     */
    public View goLiveBtn;

    // Running Live
    public LinearLayout livePanel;
    public TextView statePill;
    public TextView clockLabel;
    public TextView viewersLabel;
    public TextView qualityLabel;
    public ImageView micButton;
    public ImageView torchButton;
    public TopSupportersView supportersStrip;
    public PinnedBanner pinnedBanner;
    public RecyclerView commentList;
    /**
     * Built during field initialisation, before onCreate runs, from a long-press dispatcher naming
     * onCommentLongPress and a LiveEventHandler of kind 1; buildLivePanel then hands it to the
     * comment list.
     */
    public final LiveCommentAdapter commentAdapter = new LiveCommentAdapter(
            new ActionDispatcher2(1, this, GoLiveActivity.class, "onCommentLongPress",
                    "onCommentLongPress(Lcom/dranotix/dranotix/live/LiveComment;)V", 0, 0, 5),
            new LiveEventHandler(this, 1));
    public ChatComposer commentBar;

    // Summary
    public LinearLayout summaryPanel;
    public TextView summaryDuration;
    public ViewGroup statsRow;

    /**
     * Registered in a field initialiser because AndroidX requires result launchers to be
     * registered before the activity is started; the granted-or-denied map is passed on to
     * GoLiveListener kind 0.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> new GoLiveListener(this, 0).onActivityResult(result));
    /**
     * The picked item's Uri, which the PickVisualMedia contract gives as null when the picker is
     * cancelled, is passed on to GoLiveListener kind 1.
     */
    public final ActivityResultLauncher<PickVisualMediaRequest> pickerLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(),
            uri -> new GoLiveListener(this, 1).onActivityResult(uri));

    /** Composer choices. selectedTopic is the chosen topic chip's text, or null for none. */
    public String lastErrorMessage;
    /**
     * Toggles between "everyone" and "followers"; refreshOptions treats any value other than
     * "everyone" as followers only.
     */
    public String audienceScope = "everyone";
    /**
     * Both flags are rewritten by refreshOptions from primaryOption and secondaryOption, so
     * setting them directly lasts only until the next refresh.
     */
    public boolean commentsEnabled = true;
    public boolean giftsEnabled = true;
    /** Comments/gifts choices as the toggles report them; null until changed. */
    public Boolean primaryOption;
    /**
     * Null counts as enabled, the same as TRUE.
     */
    public Boolean secondaryOption;
    public boolean audioOnly;
    /** JPEG of the picked cover, uploaded once the Live has started; null for none. */
    public byte[] coverImageBytes;
    public boolean canGoLive = true;

    /**
     * Starts IDLE; LIVE makes Back ask before ending, and ENDED makes endLiveStream return at
     * once.
     */
    public LiveState liveState = LiveState.IDLE;
    /**
     * Its id is used after the Live ends to fetch the final stats.
     */
    public LiveMetadata liveInfo;
    public IngestConfig streamConfig;
    /**
     * Both endLiveStream and onDestroy disconnect it and then set it to null, so whichever runs
     * second skips the disconnect.
     */
    public LiveChatClient chatClient;
    /**
     * Set by onSegmentRemoved and compared by onTimeUpdate so that deleting the pinned comment
     * also clears the banner.
     */
    public LiveComment pinnedComment;
    /** Wall-clock time the Live started. */
    public long liveStartedAt;
    /** Whole seconds the Live has run, as the clock shows it. */
    public int pendingViewers;
    /** While reconnecting: the time the Live ends unless the connection comes back; 0 otherwise. */
    public long liveStartMillis;
    public BitrateAdapter bitrateAdapter;
    public int videoBitrateKbps;
    /** The adapted video rate in kbps, or null before the first retune. */
    public Integer pendingCount;
    /** Whether the torch is on. */
    public boolean hasPendingStop;
    /**
     * Flipped by toggleMicrophone, which also pushes it to the stream and swaps the mic icon.
     */
    public boolean micMuted;
    /** Permissions are granted and the preview should run as soon as the surface exists. */
    public boolean previewWanted;

    /**
     * TaskRunnable2 kind 11, first posted one second after onCreate and removed in onDestroy.
     */
    public final TaskRunnable2 clockTick = new TaskRunnable2(11, this);

    /**
     * The order matters: the surface goes in first so it stays beneath the panels, all three
     * panels exist before setContentView, and refreshOptions runs only after buildComposer has
     * created the toggles it writes to.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new FrameLayout(this);
        // Black shows wherever the camera preview has not drawn yet.
        root.setBackgroundColor(0xFF000000);

        surface = new SurfaceView(this);
        // The surface can appear after startPreview has already been asked for; previewWanted
        // carries that request until surfaceCreated can act on it.
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (previewWanted) {
                    startPreview();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops only a running preview; this path passes false, while onDestroy passes
                // true.
                if (stream != null && stream.previewing) {
                    stream.stopPreview(false);
                }
            }
        });
        root.addView(surface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stream = new LiveStreamController(this, this);

        // Added in this order, the summary is the topmost child; the live panel and the summary
        // both start GONE, so the composer shows first.
        buildComposer();
        buildLivePanel();
        buildSummary();
        setContentView(root);
        // Window insets are handled by GoLiveListener kind 2.
        ViewCompat.setOnApplyWindowInsetsListener(root, new GoLiveListener(this, 2));

        // Hands a new ArrayList copy of TOPICS to LiveEventHandler kind 6; the copy can be
        // changed, whereas the fixed-size list from Arrays.asList cannot grow or shrink.
        new LiveEventHandler(this, 6).invoke(new ChannelState(true, null, new ArrayList(TOPICS)));
        // With primaryOption and secondaryOption both still null, comments and gifts start as on.
        refreshOptions();
        mainHandler.postDelayed(clockTick, 1000);
        // The preview starts here only when both camera and microphone permissions are already
        // granted.
        if (hasPermission(Manifest.permission.CAMERA) && hasPermission(Manifest.permission.RECORD_AUDIO)) {
            startPreview();
        }
    }

    private boolean hasPermission(String permission) {
        return checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds the top bar, pinned to the top of root, and the rounded composer card, pinned to its
     * bottom with side and bottom margins.
     */
    private void buildComposer() {
        LinearLayout top = new LinearLayout(this);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(dpToPx(this, 12), dpToPx(this, 10), dpToPx(this, 12), 0);
        // The close button uses GoLiveClickListener kind 3, the same kind as the summary's Done
        // button.
        top.addView(circleButton(R.drawable.ic_close, "Close", new GoLiveClickListener(this, 3)));
        TextView heading = label("Go Live", 17, Color.WHITE);
        heading.setTypeface(FontDefaults.bold);
        heading.setPadding(dpToPx(this, 10), 0, 0, 0);
        top.addView(heading, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // Flips through GoLiveAction kind 15; the flip button on the running Live uses kind 5.
        top.addView(circleButton(R.drawable.ic_live_flip, "Flip camera", new ActionClickListener(9, new GoLiveAction(this, 15))));
        composerTop = top;
        root.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        int p = dpToPx(this, 14);
        panel.setPadding(p, p, p, p);
        // The alpha byte 0xCC makes the card about 80% opaque, so the preview shows faintly
        // through it.
        GradientDrawable bg = DrawableFactory.solid(0xCC111118);
        bg.setCornerRadius(dpToPx(this, 18));
        panel.setBackground(bg);

        LinearLayout titleRow = new LinearLayout(this);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        coverPreview = new ImageView(this);
        coverPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverPreview.setImageResource(R.drawable.ic_grid_photo);
        coverPreview.setContentDescription("Cover");
        coverPreview.setBackground(DrawableFactory.solid(0x33FFFFFF));
        // Tapping the cover goes to GoLiveClickListener kind 4.
        coverPreview.setOnClickListener(new GoLiveClickListener(this, 4));
        titleRow.addView(coverPreview, new LinearLayout.LayoutParams(dpToPx(this, 56), dpToPx(this, 56)));
        titleField = field("Add a title", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // Width 0 with weight 1 lets the title field take all the width the 56 dp cover leaves.
        LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        tp.leftMargin = dpToPx(this, 10);
        titleRow.addView(titleField, tp);
        panel.addView(titleRow);

        descField = field("Describe your Live (optional)", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        descField.setMaxLines(3);
        panel.addView(descField, spaced());

        HorizontalScrollView topicsScroll = new HorizontalScrollView(this);
        topicsScroll.setHorizontalScrollBarEnabled(false);
        LinearLayout topics = new LinearLayout(this);
        topics.setOrientation(LinearLayout.HORIZONTAL);
        topicsScroll.addView(topics);
        // Left empty here; onCreate then hands the topic list to LiveEventHandler kind 6.
        topicsRow = topics;
        panel.addView(topicsScroll, spaced());

        LinearLayout options = new LinearLayout(this);
        options.setOrientation(LinearLayout.HORIZONTAL);
        // Each tap flips between the two scopes and redraws every pill.
        audienceToggle = option(v -> {
            audienceScope = "everyone".equals(audienceScope) ? "followers" : "everyone";
            refreshOptions();
        });
        // Only the pill shows this choice here; the flag itself is just stored.
        modeToggle = option(v -> {
            audioOnly = !audioOnly;
            refreshOptions();
        });
        // These two toggles do not write commentsEnabled or giftsEnabled themselves; each passes
        // the negated current value to LiveEventHandler kind 4 or 5, and the pill changes only
        // once primaryOption or secondaryOption is set and refreshOptions runs.
        commentsToggle = option(v -> new LiveEventHandler(this, 4).invoke(Boolean.valueOf(!commentsEnabled)));
        giftsToggle = option(v -> new LiveEventHandler(this, 5).invoke(Boolean.valueOf(!giftsEnabled)));
        options.addView(audienceToggle);
        options.addView(modeToggle);
        options.addView(commentsToggle);
        options.addView(giftsToggle);
        // The horizontal scroll keeps all four pills reachable when they are wider than the
        // screen.
        HorizontalScrollView optionsScroll = new HorizontalScrollView(this);
        optionsScroll.setHorizontalScrollBarEnabled(false);
        optionsScroll.addView(options);
        panel.addView(optionsScroll, spaced());

        // Hidden until needed, in an orange tone on the dark card.
        blockedNote = label("", 13, 0xFFFFB74D);
        blockedNote.setVisibility(View.GONE);
        panel.addView(blockedNote, spaced());

        TextView go = label("Go Live", 16, Color.WHITE);
        go.setTypeface(FontDefaults.bold);
        go.setGravity(Gravity.CENTER);
        go.setPadding(0, dpToPx(this, 13), 0, dpToPx(this, 13));
        GradientDrawable goBg = DrawableFactory.solid(0xFFE53935);
        goBg.setCornerRadius(dpToPx(this, 24));
        go.setBackground(goBg);
        // The main Go Live button goes to GoLiveClickListener kind 0.
        go.setOnClickListener(new GoLiveClickListener(this, 0));
        goLiveBtn = go;
        panel.addView(go, spaced());

        composerPanel = panel;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.leftMargin = lp.rightMargin = dpToPx(this, 12);
        lp.bottomMargin = dpToPx(this, 14);
        root.addView(panel, lp);
    }

    /**
     * Starts GONE; a vertical column of the top controls, the quality line, the supporters, a
     * flexible spacer, then the pinned banner, comments and comment bar at the bottom.
     */
    private void buildLivePanel() {
        livePanel = new LinearLayout(this);
        livePanel.setOrientation(LinearLayout.VERTICAL);
        livePanel.setVisibility(View.GONE);

        LinearLayout top = new LinearLayout(this);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(dpToPx(this, 12), dpToPx(this, 10), dpToPx(this, 12), 0);
        statePill = LiveChatViewsKt.createBadge(this, "LIVE", 0xFFE53935);
        top.addView(statePill);
        clockLabel = label("0:00", 13, Color.WHITE);
        clockLabel.setTypeface(FontDefaults.bold);
        clockLabel.setPadding(dpToPx(this, 8), 0, 0, 0);
        top.addView(clockLabel);
        // Uses the shared viewer-count view; updateStats, onCountChanged and onResultReported all
        // write plain numbers into it.
        viewersLabel = LiveChatViewsKt.createViewerCountView(this);
        LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vp.leftMargin = dpToPx(this, 8);
        top.addView(viewersLabel, vp);
        // Kept in a field so toggleMicrophone can swap its icon; the torch button below is kept
        // for the same reason.
        micButton = circleButton(R.drawable.ic_mic, "Microphone", new ActionClickListener(9, new GoLiveAction(this, 0)));
        top.addView(micButton);
        top.addView(circleButton(R.drawable.ic_live_flip, "Flip camera", new ActionClickListener(9, new GoLiveAction(this, 5))));
        // The torch uses GoLiveAction kind 16 and settings kind 6; End Live goes through
        // GoLiveClickListener kind 1.
        torchButton = circleButton(R.drawable.ic_live_flash_off, "Torch", new ActionClickListener(9, new GoLiveAction(this, 16)));
        top.addView(torchButton);
        top.addView(circleButton(R.drawable.ic_live_settings, "Live settings", new ActionClickListener(9, new GoLiveAction(this, 6))));
        top.addView(circleButton(R.drawable.ic_call_end, "End Live", new GoLiveClickListener(this, 1)));
        livePanel.addView(top);
        // The stream quality on a line of its own under the top row, which the buttons fill on a phone.
        qualityLabel = label("", 11, 0xCCFFFFFF);
        qualityLabel.setPadding(dpToPx(this, 12), dpToPx(this, 4), dpToPx(this, 12), 0);
        livePanel.addView(qualityLabel);
        // The supporters strip on a line of its own too, at the end as on the viewer's screen: in the
        // top row its three givers pushed the last buttons off a phone's screen.
        supportersStrip = new TopSupportersView(this, new GoLiveAction(this, 1));
        LinearLayout supWrap = new LinearLayout(this);
        supWrap.setGravity(Gravity.END);
        supWrap.setPadding(dpToPx(this, 12), dpToPx(this, 6), dpToPx(this, 12), 0);
        supWrap.addView(supportersStrip);
        livePanel.addView(supWrap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View spacer = new View(this);
        // Zero height with weight 1 takes all spare height, pushing the banner, list and comment
        // bar to the bottom.
        livePanel.addView(spacer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        pinnedBanner = new PinnedBanner(this, new LiveEventHandler(this, 0), new GoLiveAction(this, 2));
        livePanel.addView(pinnedBanner, LiveChatViewsKt.createCommentMargins(this));

        commentList = LiveChatViewsKt.createCommentList(this, commentAdapter);
        // A fixed 210 dp height keeps the list from growing over the preview.
        livePanel.addView(commentList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(this, 210)));

        // Touches on the spacer and on the list are also given to the composer bar, and its
        // visibility changes go to LiveEventHandler kind 3.
        commentBar = new ChatComposer(this, "Say something…", new LiveEventHandler(this, 2), new ArrayList<View>());
        commentBar.installTouchHandler(spacer);
        commentBar.installTouchHandler(commentList);
        commentBar.visibilityListener = new LiveEventHandler(this, 3);
        livePanel.addView(commentBar.rootLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(livePanel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Starts GONE; the 0xF2 alpha makes it almost opaque, so it covers the stopped preview once
     * shown.
     */
    private void buildSummary() {
        summaryPanel = new LinearLayout(this);
        summaryPanel.setOrientation(LinearLayout.VERTICAL);
        summaryPanel.setGravity(Gravity.CENTER);
        summaryPanel.setBackgroundColor(0xF20D0D14);
        summaryPanel.setVisibility(View.GONE);

        TextView title = label("Your Live has ended", 20, Color.WHITE);
        title.setTypeface(FontDefaults.bold);
        summaryPanel.addView(title);
        summaryDuration = label("", 14, 0xB3FFFFFF);
        summaryDuration.setPadding(0, dpToPx(this, 4), 0, dpToPx(this, 18));
        summaryPanel.addView(summaryDuration);

        LinearLayout stats = new LinearLayout(this);
        stats.setOrientation(LinearLayout.HORIZONTAL);
        stats.setGravity(Gravity.CENTER);
        statsRow = stats;
        summaryPanel.addView(stats, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView earnings = label("See earnings", 15, Color.WHITE);
        earnings.setTypeface(FontDefaults.bold);
        earnings.setPadding(dpToPx(this, 22), dpToPx(this, 11), dpToPx(this, 22), dpToPx(this, 11));
        GradientDrawable eBg = DrawableFactory.solid(0x33FFFFFF);
        eBg.setCornerRadius(dpToPx(this, 22));
        earnings.setBackground(eBg);
        // See earnings goes to GoLiveClickListener kind 2.
        earnings.setOnClickListener(new GoLiveClickListener(this, 2));
        LinearLayout.LayoutParams ep = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ep.topMargin = dpToPx(this, 24);
        summaryPanel.addView(earnings, ep);

        TextView done = label("Done", 15, 0xCCFFFFFF);
        done.setPadding(dpToPx(this, 22), dpToPx(this, 12), dpToPx(this, 22), dpToPx(this, 12));
        done.setOnClickListener(new GoLiveClickListener(this, 3));
        summaryPanel.addView(done);
        root.addView(summaryPanel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * setTextSize with a float argument is in sp, so the text also follows the system font scale.
     */
    private TextView label(String text, float sizeSp, int color) {
        TextView t = new TextView(this);
        t.setText(text);
        t.setTextSize(sizeSp);
        t.setTextColor(color);
        return t;
    }

    private EditText field(String hint, int inputType) {
        EditText e = new EditText(this);
        e.setHint(hint);
        e.setInputType(inputType);
        e.setTextColor(Color.WHITE);
        e.setHintTextColor(0x99FFFFFF);
        e.setTextSize(15);
        return e;
    }

    /**
     * Its text and background are left blank here; refreshOptions fills both.
     */
    private TextView option(View.OnClickListener listener) {
        TextView t = label("", 12.5f, Color.WHITE);
        t.setPadding(dpToPx(this, 12), dpToPx(this, 7), dpToPx(this, 12), dpToPx(this, 7));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = dpToPx(this, 7);
        t.setLayoutParams(lp);
        t.setOnClickListener(listener);
        return t;
    }

    private LinearLayout.LayoutParams spaced() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dpToPx(this, 10);
        return lp;
    }

    private ImageView circleButton(int icon, String description, View.OnClickListener listener) {
        ImageView btn = new ImageView(this);
        btn.setImageResource(icon);
        btn.setContentDescription(description);
        int pad = dpToPx(this, 8);
        btn.setPadding(pad, pad, pad, pad);
        // A dark oval at 0x59 alpha, about 35% opaque, keeps white icons readable over a bright
        // preview.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x59000000);
        bg.setShape(GradientDrawable.OVAL);
        btn.setBackground(bg);
        // 36 dp square with 8 dp padding on each side leaves 20 dp for the icon.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dpToPx(this, 36), dpToPx(this, 36));
        lp.leftMargin = dpToPx(this, 6);
        btn.setLayoutParams(lp);
        btn.setOnClickListener(listener);
        return btn;
    }

    /** A pill's background: filled accent when selected, else a faint outline (on dark, white lines). */
    public final GradientDrawable pillBackground(boolean selected, boolean dark) {
        // refreshOptions always passes dark as true, so the pills get the white outline; for
        // example, selected gives solid red and unselected gives a 0x26 white fill with a 1 dp
        // 0x4D white stroke.
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(dpToPx(this, 20));
        if (selected) {
            d.setColor(0xFFE53935);
        } else {
            d.setColor(dark ? 0x26FFFFFF : 0x14000000);
            d.setStroke(dpToPx(this, 1), dark ? 0x4DFFFFFF : 0x33000000);
        }
        return d;
    }

    /** Applies the toggles' choices and shows them on the composer's option pills. */
    public final void refreshOptions() {
        // Null counts as on: primaryOption null or TRUE gives true, and only FALSE gives false.
        commentsEnabled = primaryOption == null || primaryOption.booleanValue();
        giftsEnabled = secondaryOption == null || secondaryOption.booleanValue();
        audienceToggle.setText("everyone".equals(audienceScope) ? "Everyone can watch" : "Followers only");
        // The audience pill is highlighted for followers only, the non-default choice, while
        // comments and gifts are highlighted when on.
        audienceToggle.setBackground(pillBackground(!"everyone".equals(audienceScope), true));
        modeToggle.setText(audioOnly ? "Audio only" : "Video");
        modeToggle.setBackground(pillBackground(audioOnly, true));
        commentsToggle.setText(commentsEnabled ? "Comments on" : "Comments off");
        commentsToggle.setBackground(pillBackground(commentsEnabled, true));
        giftsToggle.setText(giftsEnabled ? "Gifts on" : "Gifts off");
        giftsToggle.setBackground(pillBackground(giftsEnabled, true));
    }

    /** Starts the camera preview on the surface once it exists; the permissions are granted. */
    public final void startPreview() {
        // Set before the checks, so a surface that is not ready yet still gets its preview when
        // surfaceCreated fires.
        previewWanted = true;
        // Returns early when a preview already runs, so repeated calls never restart it.
        if (stream.previewing) {
            return;
        }
        // Before surfaceCreated the holder's surface can be missing or invalid; the preview is
        // then left to that callback.
        if (surface.getHolder().getSurface() != null && surface.getHolder().getSurface().isValid()) {
            stream.startPreviewOn(surface);
        }
    }

    /**
     * Prepares the video and audio encoders for the ingest's rung (rates in bits per second).
     * False when this phone's encoders refuse the settings.
     */
    public final boolean startEncoders(int width, int height, int videoBitrate, int fps, int iFrameInterval, int audioBitrate) {
        // Portrait passes 90 degrees to the encoder and any other orientation passes 0.
        int rotation = getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT ? 90 : 0;
        // The && stops at a refused video setup, so audio is prepared only when video succeeded;
        // audio runs at 44100 Hz.
        return stream.prepareVideo(width, height, fps, videoBitrate, iFrameInterval, rotation)
                && stream.prepareAudio(audioBitrate, 44100, true);
    }

    public final void toggleMicrophone() {
        micMuted = !micMuted;
        stream.setMicrophoneMuted(micMuted);
        micButton.setImageResource(micMuted ? R.drawable.ic_mic_off : R.drawable.ic_mic);
    }

    public final void switchCamera() {
        stream.switchCamera();
    }

    /** The stream connected (or came back): the pill shows LIVE again. */
    public final void onConnected() {
        // Streaming callbacks are wrapped in runOnUiThread, which runs the work at once on the
        // main thread and posts it there from any other thread, because they touch views.
        runOnUiThread(new LiveStateUpdater(this, 0));
    }

    /** The ingest refused the stream key. */
    public final void onAuthError() {
        runOnUiThread(new LiveStateUpdater(this, 1));
    }

    /** The connection dropped; reconnects until the window closes, then ends the Live. */
    public final void onConnectionFailed(String reason) {
        // The failure reason is passed on to RunnableTask kind 22.
        runOnUiThread(new unnamed.RunnableTask(22, this, reason));
    }

    /** A bitrate sample of the stream: adapts the rate and shows the quality. */
    @Override
    public final void onNewBitrate(long bitrate) {
        // The sample in bits per second goes to TaskRunnable12 kind 3.
        runOnUiThread(new unnamed.TaskRunnable12(this, bitrate, 3));
    }

    /** A streaming client's status message. */
    public final void onInfo(String message) {
        runOnUiThread(() -> BiometricLoginHelper.showToast(this, message));
    }

    /** The streaming client closed its connection: a running Live ends. */
    public final void onFinish() {
        // Ends the Live through the same GoLiveAction kind 13 as the End dialog, but only while
        // the state is LIVE.
        runOnUiThread(() -> {
            if (liveState == LiveState.LIVE) {
                new GoLiveAction(this, 13).invoke();
            }
        });
    }

    /**
     * Keep going has no listener, so it only closes the dialog.
     */
    public final void confirmEndLive() {
        new AlertDialog.Builder(this)
                .setTitle("End your Live?")
                .setMessage("Viewers will see that your Live has ended.")
                .setPositiveButton("End", (dialog, which) -> new GoLiveAction(this, 13).invoke())
                .setNegativeButton("Keep going", null)
                .show();
    }

    /** Stops streaming and chat, tells the server and shows the summary with the final stats. */
    public final void endLiveStream() {
        // Makes a second end, such as onFinish after the host already ended, do nothing.
        if (liveState == LiveState.ENDED) {
            return;
        }
        // Read before liveState is overwritten; stats are fetched only when the Live had actually
        // been running.
        boolean wasLive = liveState == LiveState.LIVE;
        liveState = LiveState.ENDED;
        liveStartMillis = 0L;
        if (stream.streaming) {
            stream.stopStream();
        }
        if (chatClient != null) {
            chatClient.disconnect();
            chatClient = null;
        }
        // The keyboard is hidden before the live panel goes away so it does not stay over the
        // summary.
        commentBar.hideKeyboard();
        // Keep-screen-on is cleared on both views that may have set it.
        root.setKeepScreenOn(false);
        livePanel.setKeepScreenOn(false);
        composerTop.setVisibility(View.GONE);
        composerPanel.setVisibility(View.GONE);
        livePanel.setVisibility(View.GONE);
        summaryPanel.setVisibility(View.VISIBLE);
        // Shows the local running time at first; showStats later replaces it with the server's
        // durationSec.
        summaryDuration.setText(formatDuration(pendingViewers));
        if (wasLive && liveInfo != null) {
            long id = liveInfo.id;
            // The fetch carries the Live's id and reports to SwitchCallback kind 15, which also
            // gets that id.
            LiveCallApi.execute(new LiveFetchTask(id, new SwitchCallback(15, Long.valueOf(id), this), 1));
        }
    }

    /** The summary's stats row. */
    public final void showStats(LiveStats stats) {
        // With null stats the local duration stays, yet LiveEventHandler kind 12 is still called
        // with null.
        if (stats != null) {
            summaryDuration.setText(formatDuration(stats.durationSec));
        }
        new LiveEventHandler(this, 12).invoke(stats);
    }

    /** The running stats: viewer count on the live panel. */
    public final void updateStats(LiveStats stats) {
        // Null stats leave the last shown count in place.
        if (stats != null) {
            viewersLabel.setText(String.valueOf(stats.viewers));
        }
    }

    /** The picked cover, scaled down: kept as JPEG for the upload and shown on the composer. */
    public final void setCover(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Compressed at JPEG quality 85; the preview shows the bitmap itself rather than the
        // compressed bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        coverImageBytes = out.toByteArray();
        coverPreview.setImageBitmap(bitmap);
    }

    /** One stat of the summary: the value over its label. */
    public static void addStat(GoLiveActivity activity, String value, String label) {
        // Each cell has width 0 and weight 1, so all stats share the row equally.
        LinearLayout cell = new LinearLayout(activity);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        TextView v = activity.label(value, 18, Color.WHITE);
        v.setTypeface(FontDefaults.bold);
        cell.addView(v);
        cell.addView(activity.label(label, 11, 0x99FFFFFF));
        activity.statsRow.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /** Seconds as m:ss, or h:mm:ss from an hour on: 75 gives "1:15", 3700 gives "1:01:40". */
    public static String formatDuration(int seconds) {
        // Further examples: 59 gives "0:59" and 3600 gives "1:00:00"; Locale.ROOT keeps the digits
        // ASCII whatever the device locale.
        int h = seconds / 3600;
        int m = (seconds % 3600) / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(java.util.Locale.ROOT, "%d:%02d:%02d", h, m, s)
                : String.format(java.util.Locale.ROOT, "%d:%02d", m, s);
    }

    // ======== LiveChatListener ========

    @Override
    public final void onNameChanged(String state) {
        // Only these two states change the pill; any other text leaves it as it was.
        if (state.equals("reconnecting")) {
            statePill.setText("RECONNECTING");
        } else if (state.equals("live")) {
            statePill.setText("LIVE");
        }
    }

    @Override
    public final void onSegmentAdded(LiveComment c) {
        // Appends the comment, then lets the shared helper adjust the list; notices and gifts
        // below do the same.
        commentAdapter.addItem(c);
        LiveChatViewsKt.loadMoreIfNeeded(commentList, commentAdapter);
    }

    @Override
    public final void onSegmentRemoved(LiveComment c) {
        // The comment becomes the pinned one; onTimeUpdate calls this with null when the pinned
        // comment is deleted.
        pinnedComment = c;
        pinnedBanner.update(c, true);
    }

    @Override
    public final void onTimeUpdate(long commentId) {
        // Removes the comment by id and also clears the banner when it was the pinned one.
        commentAdapter.removeItemById(commentId);
        if (pinnedComment != null && pinnedComment.id == commentId) {
            onSegmentRemoved(null);
        }
    }

    @Override
    public final void onDurationChanged(long profileId) {
        // Removes every comment whose author has this profile id.
        commentAdapter.removeItemsByAuthor(profileId);
    }

    @Override
    public final void onLabelChanged(String message) {
        commentAdapter.addNotice(message);
        LiveChatViewsKt.loadMoreIfNeeded(commentList, commentAdapter);
    }

    @Override
    public final void onCountChanged(int count) {
        viewersLabel.setText(String.valueOf(count));
    }

    /**
     * The muted, intensity and completion events are ignored on the host's screen.
     */
    @Override
    public final void onVisibilityChanged(boolean muted) {
    }

    @Override
    public final void onProgress(int intensity) {
    }

    @Override
    public final void onItemsLoaded(ArrayList supporters) {
        supportersStrip.setSupporters(supporters);
    }

    @Override
    public final void onStateChanged(PromoData gift) {
        // Falls back to "Someone" when the caller or its handle is null; a caller with handle "x"
        // sending a gift named "Star" adds "@x sent Star".
        String who = gift.caller != null && gift.caller.handle != null ? "@" + gift.caller.handle : "Someone";
        commentAdapter.addNotice(who + " sent " + gift.gift.name);
        LiveChatViewsKt.loadMoreIfNeeded(commentList, commentAdapter);
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(String message) {
        BiometricLoginHelper.showToast(this, message);
    }

    @Override
    public final void onPathReady(String message) {
        BiometricLoginHelper.showToast(this, message);
    }

    @Override
    public final void onResultReported(int viewerCount, String state, ArrayList initial, boolean isMuted) {
        // Applies the chat's first snapshot: the count, any earlier comments added without
        // duplicating ones already shown, and the state through onNameChanged so the pill matches.
        viewersLabel.setText(String.valueOf(viewerCount));
        if (!initial.isEmpty()) {
            commentAdapter.addUniqueItems(initial);
            LiveChatViewsKt.loadMoreIfNeeded(commentList, commentAdapter);
        }
        onNameChanged(state);
    }

    /**
     * While LIVE, Back asks before ending; in any other state it runs GoLiveAction kind 14.
     */
    @Override
    public final void onBackPressed() {
        if (liveState == LiveState.LIVE) {
            confirmEndLive();
        } else {
            new GoLiveAction(this, 14).invoke();
        }
    }

    @Override
    public final void onPause() {
        // Only calls through; the stream, chat and clock keep running while paused.
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Teardown: the clock stops first, the chat is dropped, the stream is marked released, and
        // then streaming and preview are stopped if running, the preview with true rather than the
        // false used when the surface goes away.
        mainHandler.removeCallbacks(clockTick);
        if (chatClient != null) {
            chatClient.disconnect();
            chatClient = null;
        }
        stream.released = true;
        if (stream.streaming) {
            stream.stopStream();
        }
        if (stream.previewing) {
            stream.stopPreview(true);
        }
        super.onDestroy();
    }
}
