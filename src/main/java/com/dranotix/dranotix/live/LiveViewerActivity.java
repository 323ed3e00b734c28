/*
 * Runs the full-screen viewer for one live broadcast, chosen by the "live_id" extra. onCreate
 * builds the whole view tree in code and, as its last step, starts a fetch for that id. Stream and
 * chat events then arrive through the LiveStreamListener callbacks, which update the state pill,
 * comment list, pinned banner, hearts, supporters strip and gift stack. Shared flags tie these
 * paths together: liveEnded stops the controls timer and playback resuming, and player and
 * liveClient may be null, so each use checks first. showEndedOverlay stays in place until
 * onNewIntent receives a different id and recreates the activity.
 */
package com.dranotix.dranotix.live;

import static unnamed.LiveChatViewsKt.dpToPx;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.dranotix.meetup.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Action2;
import unnamed.ActionClickListener;
import unnamed.ActionDispatcher2;
import unnamed.BaseActivity;
import unnamed.BiometricLoginHelper;
import unnamed.ChatComposer;
import unnamed.LiveCommentAdapter;
import androidx.recyclerview.widget.RecyclerView;
import unnamed.DispatchTask9;
import unnamed.DrawableFactory;
import unnamed.LiveCallApi;
import unnamed.ExoPlayerHandle;
import unnamed.FollowClickListener;
import unnamed.FontDefaults;
import unnamed.HandleClickListener;
import unnamed.HeartsView;
import androidx.core.view.ViewCompat;
import unnamed.ListScrollBinder;
import unnamed.ListUtils;
import unnamed.LiveChatClient;
import unnamed.LiveStreamListener;
import unnamed.LiveChatViewsKt;
import unnamed.LiveComment;
import unnamed.LiveFetchTask;
import unnamed.LiveMetadata;
import unnamed.LiveViewerCallback;
import unnamed.LiveViewerClickHandler;
import unnamed.LiveViewerMenuAction;
import unnamed.PinnedBanner;
import unnamed.PromoData;
import unnamed.Registry;
import unnamed.StringHelpers;
import unnamed.ToastStackView;
import unnamed.TopSupportersView;
import unnamed.WaveformView;
import unnamed.WindowInsetsListener;

/** Viewer for an in-progress Live room: plays the stream, shows comments and floats heart/gift reactions. */
public final class LiveViewerActivity extends BaseActivity implements LiveStreamListener {
    /** Markers the callers read before acting on this screen; they carry no value. */
    public static final int NO_VALUE = 0;
    public static final int REQUEST_CODE = 0;

    /**
     * Read from the intent in onCreate and replaced only by onNewIntent just before recreate().
     */
    public long liveId;

    public FrameLayout root;
    public PlayerView playerView;
    public ExoPlayerHandle player;
    public LinearLayout audioBackdrop;
    public WaveformView waveform;
    public HeartsView hearts;
    public ToastStackView giftLayer;
    public LinearLayout overlay;
    public ImageView hostAvatar;
    public TextView hostHandle;
    public TextView titleLabel;
    public TextView statePill;
    public TextView viewersPill;
    public TopSupportersView supportersStrip;
    public TextView reconnectNote;
    public RecyclerView commentList;
    /**
     * Built when the field is initialised, before onCreate runs, so the adapter and its two
     * handlers already hold this activity when commentList is created around it.
     */
    public final LiveCommentAdapter commentAdapter = new LiveCommentAdapter(
            new ActionDispatcher2(1, this, LiveViewerActivity.class, "onCommentLongPress",
                    "onCommentLongPress(Lcom/dranotix/dranotix/live/LiveComment;)V", 0, 0, 8),
            new LiveViewerCallback(this, 6));
    public ImageView giftButton;

    public LinearLayout headerBar;
    public ChatComposer commentBar;
    public ImageView unmuteButton;
    public TextView followBtn;

    public LiveMetadata liveInfo;
    /**
     * Read only by applyPlaybackMode, where true turns off the video track and forces the
     * audio-only view.
     */
    public boolean videoMuted;
    /**
     * Once true, showControls stops rescheduling the hide timer and onResume no longer restarts
     * playback; only onNewIntent clears it.
     */
    public boolean liveEnded;
    public boolean commentsEnabled = true;
    public LiveComment pinnedMessage;
    public PinnedBanner pinnedBanner;
    public LinearLayout secondaryBar;

    /**
     * Bound to the main looper, so hideControls always runs on the UI thread and can touch views
     * directly.
     */
    public final Handler ui = new Handler(Looper.getMainLooper());
    /**
     * Starts true because the controls are built visible, so the first showControls call only
     * schedules the hide timer and runs no fade.
     */
    public boolean controlsVisible = true;
    public final DispatchTask9 hideControls = new DispatchTask9(1, this);

    public LiveChatClient liveClient;
    /** The followers-only gate while it is shown. */
    public LinearLayout spareLayout;

    @Override
    public final void attachBaseContext(Context base) {
        Configuration config =
                new Configuration(base.getResources().getConfiguration());
        // This replaces the system font scale rather than multiplying it: a user setting of 1.3
        // still becomes 0.92 here. Every sp text size set below therefore renders at 92% of its
        // nominal size. The copied Configuration keeps the base context's other settings.
        config.fontScale = 0.92f;
        super.attachBaseContext(base.createConfigurationContext(config));
    }

    @Override
    public final void onCreate(Bundle s) {
        super.onCreate(s);
        // A missing extra gives 0. onCreate still passes that id to the fetch at its end, while
        // onNewIntent treats 0 as carrying no new id.
        liveId = getIntent().getLongExtra("live_id", 0);

        root = new FrameLayout(this);
        // Children of root stack in the order they are added, later ones drawn on top: player,
        // audio backdrop, hearts, reconnect note, controls overlay, gift layer, and last any end
        // screen added by showEndedOverlay.
        root.setBackgroundColor(0xFF000000);

        // Video layer
        playerView = new PlayerView(this);
        playerView.setUseController(false);
        // With no built-in controller, zoom mode fills the frame and crops the video instead of
        // letterboxing it.
        playerView.setResizeMode(androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        playerView.setShutterBackgroundColor(0xFF000000);
        root.addView(playerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Audio backdrop, hidden until audio-only mode
        audioBackdrop = new LinearLayout(this);
        audioBackdrop.setOrientation(LinearLayout.VERTICAL);
        audioBackdrop.setGravity(Gravity.CENTER);
        audioBackdrop.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{0xFF521045, 0xFF0D0D1F}));
        // Stays GONE until setAudioOnly(true) shows it.
        audioBackdrop.setVisibility(View.GONE);

        ImageView bigAvatar = new ImageView(this);
        bigAvatar.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(this, 130), dpToPx(this, 130)));
        bigAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        waveform = new WaveformView(this);
        audioBackdrop.addView(bigAvatar);
        TextView backdropHandle = new TextView(this);
        backdropHandle.setTextColor(Color.WHITE);
        backdropHandle.setTextSize(17);
        backdropHandle.setTypeface(FontDefaults.bold);
        backdropHandle.setPadding(0, dpToPx(this, 12), 0, dpToPx(this, 4));
        backdropHandle.setGravity(Gravity.CENTER);
        // Tagged rather than stored in a field, so later code has to find this label by the
        // "handle" tag.
        backdropHandle.setTag("handle");
        audioBackdrop.addView(backdropHandle);
        audioBackdrop.addView(waveform, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(this, 60)) {{ leftMargin = dpToPx(LiveViewerActivity.this, 40); rightMargin = dpToPx(LiveViewerActivity.this, 40); topMargin = dpToPx(LiveViewerActivity.this, 14); }});
        root.addView(audioBackdrop, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Save the backdrop avatar ref for later
        audioBackdrop.setTag(bigAvatar);

        // Hearts layer (right side)
        hearts = new HeartsView(this);
        // A 90x300dp area pinned to the bottom-end corner, 24dp above the bottom edge. Hearts from
        // onProgress are drawn inside it.
        root.addView(hearts, new FrameLayout.LayoutParams(dpToPx(this, 90), dpToPx(this, 300), Gravity.END | Gravity.BOTTOM) {{ bottomMargin = dpToPx(LiveViewerActivity.this, 24); }});

        // Reconnect note, shown while the stream is reconnecting
        reconnectNote = new TextView(this);
        reconnectNote.setText("Reconnecting…");
        reconnectNote.setTextColor(Color.WHITE);
        reconnectNote.setTextSize(13);
        GradientDrawable rbg = Registry.createPaddedBackground(reconnectNote, dpToPx(this, 16), dpToPx(this, 10), dpToPx(this, 16), dpToPx(this, 10));
        rbg.setColor(0x8C000000);
        rbg.setCornerRadius(dpToPx(this, 14));
        reconnectNote.setBackground(rbg);
        // Made visible only by onNameChanged("reconnecting"). It is hidden again on "live" or when
        // the ended overlay appears.
        reconnectNote.setVisibility(View.GONE);
        root.addView(reconnectNote, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Controls overlay — vertical stack: top row, supporters strip, spacer, pinned banner, comments
        overlay = new LinearLayout(this);
        overlay.setOrientation(LinearLayout.VERTICAL);

        // Top row: host info + state pill
        LinearLayout topRow = new LinearLayout(this);
        topRow.setOrientation(LinearLayout.HORIZONTAL);
        topRow.setGravity(Gravity.CENTER_VERTICAL);
        topRow.setPadding(dpToPx(this, 12), dpToPx(this, 10), dpToPx(this, 12), 0);

        hostAvatar = new ImageView(this);
        hostAvatar.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(this, 36), dpToPx(this, 36)) {{ rightMargin = dpToPx(LiveViewerActivity.this, 8); }});
        hostAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        hostAvatar.setOnClickListener(new LiveViewerClickHandler(this, 0));
        topRow.addView(hostAvatar);

        LinearLayout hostBox = new LinearLayout(this);
        hostBox.setOrientation(LinearLayout.VERTICAL);
        hostHandle = new TextView(this);
        hostHandle.setTextColor(Color.WHITE);
        hostHandle.setTextSize(14);
        hostHandle.setTypeface(FontDefaults.bold);
        hostHandle.setSingleLine(true);
        hostHandle.setEllipsize(TextUtils.TruncateAt.END);
        titleLabel = new TextView(this);
        titleLabel.setTextColor(0xA6FFFFFF);
        titleLabel.setTextSize(11);
        titleLabel.setSingleLine(true);
        titleLabel.setEllipsize(TextUtils.TruncateAt.END);
        hostBox.addView(hostHandle);
        hostBox.addView(titleLabel);
        // Zero width with weight 1 gives this column whatever width the avatar, pills and buttons
        // leave. A long handle or title then ends in an ellipsis instead of pushing the buttons
        // off the row.
        topRow.addView(hostBox, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // Follow button (hidden by default)
        followBtn = new TextView(this);
        followBtn.setText("Follow");
        followBtn.setTextColor(Color.WHITE);
        followBtn.setTextSize(12);
        followBtn.setTypeface(FontDefaults.bold);
        GradientDrawable fbBg = Registry.createPaddedBackground(followBtn, dpToPx(this, 12), dpToPx(this, 6), dpToPx(this, 12), dpToPx(this, 6));
        fbBg.setColor(0xFFFF2D91);
        fbBg.setCornerRadius(dpToPx(this, 20));
        followBtn.setBackground(fbBg);
        // Starts GONE, so it takes no space in the row until something makes it visible.
        followBtn.setVisibility(View.GONE);
        followBtn.setOnClickListener(new FollowClickListener(this, followBtn));
        // Starts as the red "LIVE" badge. onNameChanged later rebuilds the same look for "live"
        // and swaps in orange for reconnecting.
        statePill = LiveChatViewsKt.createBadge(this, "LIVE", 0xFFE53935);
        viewersPill = LiveChatViewsKt.createViewerCountView(this);
        topRow.addView(followBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {{ leftMargin = dpToPx(LiveViewerActivity.this, 8); rightMargin = dpToPx(LiveViewerActivity.this, 4); }});
        topRow.addView(statePill);
        topRow.addView(viewersPill, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {{ leftMargin = dpToPx(LiveViewerActivity.this, 6); }});

        // Unmute button
        unmuteButton = createCircleButton(R.drawable.ic_video_muted, new LiveViewerMenuAction(this, 1));
        unmuteButton.setContentDescription("Unmute");
        topRow.addView(unmuteButton);

        topRow.addView(createCircleButton(R.drawable.ic_more_vert, new LiveViewerMenuAction(this, 2)));

        topRow.addView(createCircleButton(R.drawable.ic_close, new LiveViewerMenuAction(this, 3)));

        // showControls fades this row together with the composer, so headerBar must point at the
        // same view that sits in the overlay.
        headerBar = topRow;
        overlay.addView(topRow);

        // Supporters strip
        supportersStrip = new TopSupportersView(this, new LiveViewerMenuAction(this, 0));
        LinearLayout supWrap = new LinearLayout(this);
        supWrap.setOrientation(LinearLayout.HORIZONTAL);
        supWrap.setGravity(Gravity.END);
        supWrap.setPadding(dpToPx(this, 12), dpToPx(this, 6), dpToPx(this, 12), 0);
        supWrap.addView(supportersStrip);
        overlay.addView(supWrap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Spacer pushing the comments to the bottom
        View spacer = new View(this);
        // Zero height with weight 1 takes all leftover vertical space, which pushes the pinned
        // banner and comment list to the bottom of the overlay.
        overlay.addView(spacer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // Pinned message banner
        pinnedBanner = new PinnedBanner(this, new LiveViewerCallback(this, 2), new LiveViewerMenuAction(this, 7));
        overlay.addView(pinnedBanner, LiveChatViewsKt.createCommentMargins(this));

        // Comment list
        commentList = LiveChatViewsKt.createCommentList(this, commentAdapter);
        // The comment list has a fixed 210dp height. It does not grow with content, so older
        // comments scroll out of view.
        overlay.addView(commentList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(this, 210)));
        new ListScrollBinder(commentList, commentAdapter, new LiveViewerMenuAction(this, 8));

        // ---- Reaction buttons ----
        ImageView heartBtn = new ImageView(this);
        heartBtn.setImageResource(R.drawable.ic_heart_filled);
        heartBtn.setImageTintList(ColorStateList.valueOf(0xFFFF2D91));
        int hp8 = dpToPx(this, 8);
        heartBtn.setPadding(hp8,hp8,hp8,hp8);
        GradientDrawable hBg = new GradientDrawable(); hBg.setColor(0x80000000); hBg.setShape(GradientDrawable.OVAL);
        hBg.setStroke(dpToPx(this, 1), 0x47FFFFFF); heartBtn.setBackground(hBg);
        heartBtn.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(this, 38), dpToPx(this, 38)) {{ leftMargin = dpToPx(LiveViewerActivity.this, 6); }});
        heartBtn.setOnClickListener(new LiveViewerClickHandler(this, 1));
        giftButton = new ImageView(this);
        giftButton.setImageResource(R.drawable.ic_live_gift);
        int gp = dpToPx(this, 8); giftButton.setPadding(gp,gp,gp,gp);
        GradientDrawable gBg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFFFF3D8B, 0xFFFF8A3D}); gBg.setShape(GradientDrawable.OVAL);
        giftButton.setBackground(gBg);
        giftButton.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(this, 38), dpToPx(this, 38)) {{ leftMargin = dpToPx(LiveViewerActivity.this, 6); }});
        giftButton.setOnClickListener(new LiveViewerClickHandler(this, 2));
        ImageView shareBtn = new ImageView(this);
        shareBtn.setImageResource(R.drawable.ic_share);
        shareBtn.setContentDescription("Share");
        int sp9 = dpToPx(this, 9);
        shareBtn.setPadding(sp9,sp9,sp9,sp9);
        GradientDrawable sBg = new GradientDrawable(); sBg.setColor(0x80000000); sBg.setShape(GradientDrawable.OVAL);
        sBg.setStroke(dpToPx(this, 1), 0x47FFFFFF); shareBtn.setBackground(sBg);
        shareBtn.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(this, 38), dpToPx(this, 38)) {{ leftMargin = dpToPx(LiveViewerActivity.this, 6); }});
        shareBtn.setOnClickListener(new LiveViewerClickHandler(this, 3));
        // The heart, gift and share buttons are handed to the composer, so they appear in the
        // composer bar and not in the overlay.
        List<View> reactionBtns = ListUtils.asList(heartBtn, giftButton, shareBtn);
        commentBar = new ChatComposer(this, "Add a comment…", new LiveViewerCallback(this, 1), reactionBtns);
        // The composer's touch handling is installed on both the spacer and the comment list, so
        // touches on either region reach it.
        commentBar.installTouchHandler(spacer);
        commentBar.installTouchHandler(commentList);
        commentBar.visibilityListener = new LiveViewerCallback(this, 5);
        root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Gift layer
        giftLayer = new ToastStackView(this);
        giftLayer.setLaneBottomMargin(dpToPx(this, 250));
        root.addView(giftLayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Full-screen layout with input bar at bottom
        LinearLayout wrapper = new LinearLayout(this);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.setBackgroundColor(0xFF000000);
        // root takes weight 1 with zero height and the composer wraps its content. On an
        // 800px-tall wrapper with a 120px composer, root gets 680px, and the composer always sits
        // below the video instead of over it.
        wrapper.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        wrapper.addView(commentBar.rootLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(wrapper);

        // Window insets handling
        ViewCompat.setOnApplyWindowInsetsListener(wrapper, new WindowInsetsListener(10, wrapper, this));

        // The fetch starts after every view field is assigned. Any view work done by its callback
        // therefore finds those views already in place.
        LiveCallApi.execute(new LiveFetchTask(liveId, new LiveViewerCallback(this, 7), 0));
    }

    // ======== Playback mode ========

    public final void applyPlaybackMode() {
        // Without a player this returns before anything changes, including the audio-only view. A
        // call made before the player exists has no effect.
        if (player == null) return;
        // Track type 2 (video) is disabled while videoMuted is set
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setTrackTypeDisabled(2, videoMuted).build());
        // Either flag is enough for audio-only. Example: videoMuted false with mediaType "audio"
        // shows the backdrop, and so does videoMuted true on a video stream. While liveInfo is
        // null, only videoMuted counts.
        setAudioOnly(videoMuted || (liveInfo != null && liveInfo.mediaType.equals("audio")));
    }

    public final void setAudioOnly(boolean audio) {
        audioBackdrop.setVisibility(audio ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the player view in the layout at full size while the
        // backdrop covers it.
        playerView.setVisibility(audio ? View.INVISIBLE : View.VISIBLE);
        waveform.setActive(audio);
    }

    // ======== LiveChatListener implementation ========

    @Override public final void onNameChanged(String state) {
        // Only "reconnecting" and "live" are treated as ongoing states. Each rebuilds the pill
        // background with a 20dp corner radius, because a new drawable replaces the old one.
        if (state.equals("reconnecting")) {
            statePill.setText("RECONNECTING");
            GradientDrawable pillBg = DrawableFactory.solid(0xFFFF9800);
            pillBg.setCornerRadius(dpToPx(this, 20));
            statePill.setBackground(pillBg);
            reconnectNote.setText("Reconnecting…");
            reconnectNote.setVisibility(View.VISIBLE);
        } else if (state.equals("live")) {
            statePill.setText("LIVE");
            GradientDrawable pillBg = DrawableFactory.solid(0xFFE53935);
            pillBg.setCornerRadius(dpToPx(this, 20));
            statePill.setBackground(pillBg);
            reconnectNote.setVisibility(View.GONE);
        } else {
            // Any other state string, not only an explicit end state, hands over to the ended
            // screen with its default message.
            showEndedOverlay(null);
        }
    }

    @Override public final void onSegmentAdded(LiveComment c) {
        commentAdapter.addItem(c);
        // The list is checked for further scrolling or loading only after each comment has been
        // appended.
        LiveChatViewsKt.loadMoreIfNeeded(commentList, commentAdapter);
    }
    @Override public final void onSegmentRemoved(LiveComment c) {
        // The comment passed here becomes the pinned message, not a removed one; null clears the
        // banner.
        setPinnedMessage(c);
    }
    @Override public final void onTimeUpdate(long publicCommentId) {
        // Removes the comment with this id. If that comment is also pinned, the banner is cleared
        // too, so a deleted comment does not stay pinned.
        commentAdapter.removeItemById(publicCommentId);
        if (pinnedMessage != null && pinnedMessage.id == publicCommentId) setPinnedMessage(null);
    }
    @Override public final void onDurationChanged(long profileId) {
        // Drops every comment whose author matches this profile id.
        commentAdapter.removeItemsByAuthor(profileId);
    }
    @Override public final void onLabelChanged(String message) {
        // Notices go into the same adapter as comments and trigger the same list check.
        commentAdapter.addNotice(message);
        LiveChatViewsKt.loadMoreIfNeeded(commentList, commentAdapter);
    }
    @Override public final void onCountChanged(int count) { viewersPill.setText(String.valueOf(count)); }
    @Override public final void onVisibilityChanged(boolean muted) {
        // Unmuting restores the composer's own hint and re-enables input. Muting swaps in the
        // notice and disables input.
        commentBar.setInputState(muted ? "You've been muted" : commentBar.hint, !muted);
    }
    @Override public final void onProgress(int intensity) {
        hearts.emit(intensity);
    }
    @Override public final void onItemsLoaded(ArrayList list) {
        supportersStrip.setSupporters(list);
    }
    @Override public final void onStateChanged(PromoData gift) { giftLayer.enqueue(gift); }
    /**
     * Reuses the ended screen with a removal message in place of the default text.
     */
    @Override public final void onCompleted() { showEndedOverlay("You were removed from this Live."); }
    @Override public final void onError(String message) {
        BiometricLoginHelper.showToast(this, message);
    }
    @Override public final void onPathReady(String message) {
        BiometricLoginHelper.showToast(this, message);
    }

    /**
     * Builds a 34dp oval icon button on a translucent black background with 8dp padding and a 6dp
     * left margin. The given action is wrapped in an ActionClickListener, which becomes the click
     * handler.
     */
    public final ImageView createCircleButton(int icon, Action2 action) {
        ImageView btn = new ImageView(this);
        btn.setImageResource(icon);
        int pad = dpToPx(this, 8);
        btn.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x59000000); bg.setShape(GradientDrawable.OVAL);
        btn.setBackground(bg);
        btn.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(this, 34), dpToPx(this, 34)) {{ leftMargin = dpToPx(LiveViewerActivity.this, 6); }});
        btn.setOnClickListener(new ActionClickListener(9, action));
        return btn;
    }

    public final void showEndedOverlay(String reason) {
        // Set first, so the showControls that a touch or focus change triggers afterwards cannot
        // post the hide timer again.
        liveEnded = true;
        // Any pending hide task is dropped, because the controls it would touch are hidden below
        // for good.
        ui.removeCallbacks(hideControls);
        // Only pauses: the player stays allocated until onDestroy or onNewIntent releases it.
        if (player != null) player.pause();
        giftLayer.clearAll();
        overlay.setVisibility(View.GONE);
        commentBar.hideKeyboard();
        // The soft keyboard is hidden before the composer goes GONE, so it does not stay open over
        // the end screen.
        commentBar.rootLayout.setVisibility(View.GONE);
        reconnectNote.setVisibility(View.GONE);

        // End screen
        LinearLayout end = new LinearLayout(this);
        end.setOrientation(LinearLayout.VERTICAL);
        end.setGravity(Gravity.CENTER);
        end.setBackgroundColor(0x59000000);
        end.setPadding(dpToPx(this, 30), dpToPx(this, 24), dpToPx(this, 30), dpToPx(this, 24));

        ImageView iconEnd = new ImageView(this);
        iconEnd.setImageResource(R.drawable.ic_live_broadcast);
        iconEnd.setImageTintList(ColorStateList.valueOf(0xB3FFFFFF));
        end.addView(iconEnd, new LinearLayout.LayoutParams(dpToPx(this, 40), dpToPx(this, 40)) {{ bottomMargin = dpToPx(LiveViewerActivity.this, 14); }});

        TextView msg = new TextView(this);
        // A null reason means a normal end; onCompleted passes its removal text instead.
        String h = reason != null ? reason : "This Live has ended";
        StringHelpers.styleText(msg, h, Color.WHITE, 18);
        msg.setTypeface(FontDefaults.bold);
        msg.setGravity(Gravity.CENTER);
        msg.setShadowLayer(6, 0, 1, 0x99000000);
        end.addView(msg);

        // The profile button is added only when the room info has loaded and the host has a
        // handle. Otherwise the end screen shows just the message and Close.
        if (liveInfo != null) {
            String handle = liveInfo.host.handle;
            if (handle != null) {
                TextView prof = new TextView(this);
                prof.setText("View @" + handle);
                prof.setTextColor(Color.WHITE);
                prof.setTextSize(14);
                prof.setTypeface(FontDefaults.bold);
                GradientDrawable bg = Registry.createPaddedBackground(prof, dpToPx(this, 18), dpToPx(this, 10), dpToPx(this, 18), dpToPx(this, 10));
                bg.setColor(0x29FFFFFF);
                bg.setCornerRadius(dpToPx(this, 22));
                prof.setBackground(bg);
                prof.setOnClickListener(new HandleClickListener(4, this, handle));
                end.addView(prof, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {{ topMargin = dpToPx(LiveViewerActivity.this, 14); }});
            }
        }

        TextView close = new TextView(this);
        close.setText("Close");
        close.setTextColor(0xBFFFFFFF);
        close.setTextSize(14);
        close.setTypeface(FontDefaults.bold);
        close.setShadowLayer(6, 0, 1, 0x99000000);
        close.setPadding(dpToPx(this, 20), dpToPx(this, 12), dpToPx(this, 20), dpToPx(this, 12));
        close.setOnClickListener(new LiveViewerClickHandler(this, 4));
        end.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {{ topMargin = dpToPx(LiveViewerActivity.this, 6); }});

        // Added last to root, so it draws above the player, backdrop and gift layer. Each call
        // adds a new end screen.
        root.addView(end, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override public final void onResultReported(int viewerCount, String state, ArrayList initial, boolean isMuted) {
        // Sets the viewer count from the reported snapshot, the same way onCountChanged does.
        viewersPill.setText(String.valueOf(viewerCount));
        if (!initial.isEmpty()) {
            // Checked before adding: a last position below 0 means the adapter held no items.
            // Example: an empty adapter receiving 20 comments scrolls to index 19, while an
            // adapter that already held items keeps the user's scroll position.
            boolean wasEmpty = commentAdapter.getLastPosition() < 0;
            commentAdapter.addUniqueItems(initial);
            if (wasEmpty) {
                commentList.scrollToPosition(commentAdapter.getLastPosition());
            }
        }
        // The reported state is passed through the same handler as live state events. A state
        // other than "live" or "reconnecting" here also ends the viewer.
        onNameChanged(state);
        if (isMuted) {
            // Only a muted snapshot changes the composer. false leaves the current input state
            // untouched.
            commentBar.setInputState("You've been muted", false);
        }
    }

    public final void setPinnedMessage(LiveComment message) {
        pinnedMessage = message;
        // Pinning is allowed when the room info is loaded and either pinning flag is set. Before
        // liveInfo arrives, the banner is updated with pinning disallowed.
        pinnedBanner.update(message, liveInfo != null && (liveInfo.pinningAllowed || liveInfo.pinningEnabled));
    }

    /**
     * Fades the header and composer back in, unless the Live has ended. Each call restarts the
     * 4000ms hide timer.
     */
    public final void showControls() {
        if (!controlsVisible && !liveEnded) {
            controlsVisible = true;
            // Each view's running animation is cancelled before the fade-in, so a half-done
            // fade-out cannot finish after it and leave the view transparent.
            for (View v : ListUtils.asList(headerBar, commentBar.rootLayout)) {
                v.animate().cancel(); v.setVisibility(View.VISIBLE);
                v.animate().alpha(1).setDuration(180).start();
            }
        }
        // The pending task is always removed before posting. Repeated calls push the deadline out
        // instead of stacking several hide tasks.
        ui.removeCallbacks(hideControls);
        if (!liveEnded) ui.postDelayed(hideControls, 4000);
    }

    @Override public final boolean dispatchTouchEvent(MotionEvent ev) {
        boolean r = super.dispatchTouchEvent(ev);
        // super runs first, so the touch reaches the views normally. Only ACTION_DOWN calls
        // showControls, so one tap-and-drag restarts the timer once rather than on every move
        // event.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) showControls();
        return r;
    }

    @Override public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        long nid = intent.getLongExtra("live_id", 0);
        // The activity stays as it is when the id is missing (0) or matches the current Live.
        if (nid > 0 && nid != liveId) {
            // The client and player are nulled as well as closed, so the onDestroy that recreate()
            // triggers skips them and does not disconnect or release them a second time.
            if (liveClient != null) liveClient.disconnect(); liveClient = null;
            if (player != null) player.release(); player = null;
            liveEnded = false;
            liveId = nid;
            // Kept as the activity's intent, so the recreated activity reads the new id.
            setIntent(intent);
            // Recreating rebuilds every view and repeats the fetch through onCreate, so no old
            // comments or flags carry over except what is reset above.
            recreate();
        }
    }

    @Override public final void onPause() { super.onPause(); if (player != null) player.pause(); }
    /**
     * An ended Live stays paused when the user returns to the screen.
     */
    @Override public final void onResume() { super.onResume(); if (!liveEnded && player != null) player.play(); }
    /**
     * Regaining window focus shows the controls and restarts the hide timer.
     */
    @Override public final void onWindowFocusChanged(boolean f) { super.onWindowFocusChanged(f); if (f) showControls(); }

    @Override public final void onDestroy() {
        // Removed before teardown so the hide task cannot run against a destroyed activity.
        ui.removeCallbacks(hideControls);
        if (liveClient != null) liveClient.disconnect();
        if (player != null) player.release();
        player = null;
        super.onDestroy();
    }
}
