package com.dranotix.dranotix.status;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.dranotix.meetup.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Action2;
import unnamed.ApiRequest;
import unnamed.BaseActivity;
import unnamed.BiometricLoginHelper;
import unnamed.BooleanRef;
import unnamed.BundledException;
import unnamed.EditorActionDispatcher;
import unnamed.ExoPlayerHandle;
import unnamed.FloatValue;
import unnamed.ImageLoaders;
import unnamed.ImageRequestBuilder;
import unnamed.MeetupStatusReporter;
import unnamed.LayoutChangeDispatcher;
import unnamed.MultiplexListener;
import unnamed.PlayerBuilder;
import unnamed.StatusAd;
import unnamed.StatusActionTask;
import unnamed.StatusApi;
import unnamed.StatusConfig;
import unnamed.StatusCallback;
import unnamed.SwitchingConsumer;
import unnamed.StatusGroup;
import unnamed.StatusGroupParser;
import unnamed.StatusItem;
import unnamed.StatusLongClickListener;
import unnamed.StatusSwipeListener;
import unnamed.StatusViewBinding;
import unnamed.StatusViewerCallback;
import unnamed.StatusViewerClickListener;
import unnamed.StatusViewerPlayerListener;
import unnamed.StatusPlayerListener;
import unnamed.PlayerEventListener;
import unnamed.Strings;
import unnamed.SwitchRunnable;
import unnamed.SwitchTask;
import unnamed.DispatchTask4;
import unnamed.TextFormatter;
import unnamed.TypedDelegate;
import unnamed.ViewedByBottomSheet;

/**
 * Plays statuses full screen: the groups come in the "groups" extra (see buildStatusIntent), the
 * viewer starts at group "start" and moves item by item with a progress bar each, photos and
 * text for a fixed time, videos for their length. A tap on the left third goes back, elsewhere
 * forward; a horizontal swipe changes group; a long press holds; a downward drag closes. Others'
 * statuses take replies, hearts and reshares; the owner's show views, reactions and replies.
 */
public final class StatusViewerActivity extends BaseActivity {
    public static final int companionMarker = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_STATE = 0;
    public static final int REQUEST_CODE = 0;
    public static final int STABLE = 0;
    public static final int initFlag = 0;
    public static final int lastIndex = 0;
    public static final int stateId = 0;
    public static final int staticState = 0;
    public static final int startPosition = 0;
    /** How long a press waits before it holds the status. */
    public static final int TAP_DELAY_MS = 180;
    /** How long a photo or text status shows. */
    public static final float PHOTO_DURATION_MS = 5000f;

    public StatusViewBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public SwitchRunnable ticker;

    /** The groups being shown (StatusGroup), and where the viewer stands. */
    public List requests = new ArrayList();
    public int requestIndex;
    public int itemIndex;
    public final List<ProgressBar> progressBars = new ArrayList<>();
    public int progressIndex;
    /** The group the progress bars were built for. */
    public int barsForRequest = -1;
    /** The shown item's progress, 0 to 1. */
    public float progress;
    public float statusDuration = PHOTO_DURATION_MS;
    public long itemStartedAt;

    public boolean paused;
    public boolean isHeld;
    public boolean keyboardVisible;
    public boolean loading;
    public boolean closing;
    public boolean soundOn = true;
    public boolean autoAdvance = true;
    public boolean canAutoAdvance = true;

    public ExoPlayerHandle videoPlayer;
    public ExoPlayerHandle audioPlayer;
    public long playbackPosition;
    public boolean hasRetried;

    /** Ids of statuses reshared from this viewer. */
    public final LinkedHashSet resharedIds = new LinkedHashSet();
    /** The user's reaction by status id (null once taken back); seeded from the item when first drawn. */
    public final HashMap myReactions = new HashMap();

    public final String sessionId = UUID.randomUUID().toString();
    public boolean isAdMode;
    public StatusAd currentAd;
    public float adDuration = PHOTO_DURATION_MS;
    public boolean adImpressionSent;
    public final HashSet reachedMilestones = new HashSet();
    public long lastAdTime;
    /** Ads shown and people moved on since the last one (or the start), for StatusConfig's adsMaxPerSession and adFrequency. */
    public int adsShown;
    public int peopleSinceAd;
    public boolean adLoading;
    public long adStartedAt;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requests = parseGroups(getIntent().getStringExtra("groups"));
        this.requestIndex = Math.max(0, getIntent().getIntExtra("start", 0));
        if (this.requests.isEmpty() || this.requestIndex >= this.requests.size()) {
            BiometricLoginHelper.showToast(this, "Status unavailable");
            finish();
            return;
        }
        StatusViewBinding b = StatusViewBinding.inflate(getLayoutInflater());
        this.binding = b;
        setContentView(b.root);
        ViewCompat.setOnApplyWindowInsetsListener(b.root, new MultiplexListener(1, this));
        // The shown status sits between the top bar and the reply bar.
        b.root.addOnLayoutChangeListener(new LayoutChangeDispatcher(11, this));

        b.menuButton.setOnClickListener(new StatusViewerClickListener(this, 0));
        b.soundIcon.setOnClickListener(new StatusViewerClickListener(this, 1));
        b.ownerRow.setOnClickListener(new StatusViewerClickListener(this, 2));
        b.ownerAvatar.setOnClickListener(new StatusViewerClickListener(this, 2));
        b.pauseButton.setOnClickListener(new StatusViewerClickListener(this, 3));
        b.viewsText.setOnClickListener(new StatusViewerClickListener(this, 10));
        b.reactionsText.setOnClickListener(new StatusViewerClickListener(this, 11));
        b.repliesText.setOnClickListener(new StatusViewerClickListener(this, 12));
        b.reshareButton.setOnClickListener(new StatusViewerClickListener(this, 5));
        b.likeButton.setOnClickListener(new StatusViewerClickListener(this, 6));
        b.closeButton.setOnClickListener(new StatusViewerClickListener(this, 7));
        b.adContainer.setOnClickListener(new StatusViewerClickListener(this, 8));
        findViewById(R.id.statusAdBar).setOnClickListener(new StatusViewerClickListener(this, 8));
        b.sendButton.setOnClickListener(v -> sendReply());
        b.replyInput.setOnEditorActionListener(new EditorActionDispatcher(11, this));
        b.content.setOnLongClickListener(new StatusLongClickListener(this));

        int slop = ViewConfiguration.get(this).getScaledTouchSlop();
        b.content.setOnTouchListener(new StatusSwipeListener(new FloatValue(), new FloatValue(), new BooleanRef(), new BooleanRef(),
                this, () -> {
                    this.isHeld = true;
                    pausePlayback();
                }, slop, dp(120), dp(60)));

        refreshViewer();
        this.ticker = new SwitchRunnable(0, this);
        this.handler.post(this.ticker);
    }

    /** The groups of the "groups" extra; an unreadable one is left out. */
    public static List parseGroups(String json) {
        ArrayList out = new ArrayList();
        if (json == null) {
            return out;
        }
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.optJSONObject(i);
                if (o != null) {
                    StatusGroup g = StatusGroupParser.parse(o);
                    if (!g.items.isEmpty()) {
                        out.add(g);
                    }
                }
            }
        } catch (Exception e) {
            out.clear();
        }
        return out;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.handler.removeCallbacks(this.ticker);
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.handler.removeCallbacks(this.ticker);
        this.handler.post(this.ticker);
        resumePlayback();
    }

    @Override
    public void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        release();
        if (this.audioPlayer != null) {
            this.audioPlayer.release();
            this.audioPlayer = null;
        }
        super.onDestroy();
    }

    // ---- where the viewer stands

    /** The group being shown, or null. */
    public final StatusGroup getCurrentRequest() {
        if (this.requestIndex < 0 || this.requestIndex >= this.requests.size()) {
            return null;
        }
        return (StatusGroup) this.requests.get(this.requestIndex);
    }

    /** The item being shown, or null (also while an ad shows). */
    public final StatusItem getCurrentStatus() {
        StatusGroup g = getCurrentRequest();
        if (g == null || this.isAdMode || this.itemIndex < 0 || this.itemIndex >= g.items.size()) {
            return null;
        }
        return (StatusItem) g.items.get(this.itemIndex);
    }

    /** True while nothing should move: paused, held, typing or loading. */
    public final boolean isPaused() {
        return this.paused || this.isHeld || this.keyboardVisible || this.loading;
    }

    /** Whether a later item or group exists. */
    public final boolean hasNextStatus() {
        StatusGroup g = getCurrentRequest();
        return (g != null && this.itemIndex < g.items.size() - 1) || this.requestIndex < this.requests.size() - 1;
    }

    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    // ---- moving

    /** Goes to the next item, or the first item of the next group; after the last one, closes. */
    public final void advance(boolean automatic) {
        StatusGroup g = getCurrentRequest();
        if (g == null) {
            finish();
            return;
        }
        if (this.isAdMode) {
            finishAd(automatic);
            return;
        }
        reportView(automatic);
        if (this.itemIndex < g.items.size() - 1) {
            this.itemIndex++;
            showCurrentItem();
        } else if (this.requestIndex < this.requests.size() - 1) {
            this.requestIndex++;
            this.itemIndex = firstUnseen((StatusGroup) this.requests.get(this.requestIndex));
            refreshViewer();
            requestAd();
        } else {
            finish();
        }
    }

    /** Skips the rest of this group. */
    public final void nextGroup() {
        reportView(false);
        if (this.requestIndex < this.requests.size() - 1) {
            this.requestIndex++;
            this.itemIndex = firstUnseen((StatusGroup) this.requests.get(this.requestIndex));
            refreshViewer();
            requestAd();
        } else {
            finish();
        }
    }

    /** The first item not viewed yet, or 0 when all were. */
    private static int firstUnseen(StatusGroup g) {
        for (int i = 0; i < g.items.size(); i++) {
            if (!((StatusItem) g.items.get(i)).viewed) {
                return i;
            }
        }
        return 0;
    }

    /** Rebuilds the progress bars for the current group and shows the current item. */
    public final void refreshViewer() {
        StatusGroup g = getCurrentRequest();
        if (g == null) {
            finish();
            return;
        }
        this.barsForRequest = this.requestIndex;
        LinearLayout row = this.binding.progressRow;
        row.removeAllViews();
        this.progressBars.clear();
        for (int i = 0; i < g.items.size(); i++) {
            ProgressBar bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(1000);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(3), 1f);
            lp.setMarginStart(dp(2));
            lp.setMarginEnd(dp(2));
            row.addView(bar, lp);
            this.progressBars.add(bar);
        }
        if (this.itemIndex >= g.items.size()) {
            this.itemIndex = g.items.size() - 1;
        }
        this.binding.ownerName.setText(g.getLabel());
        if (g.avatarUrl != null) {
            loadImage(this.binding.ownerAvatar, g.avatarUrl);
        } else {
            this.binding.ownerAvatar.setImageResource(R.drawable.bg_avatar_fallback);
        }
        showCurrentItem();
    }

    /** Shows the item at itemIndex from its start. */
    public final void showCurrentItem() {
        if (this.barsForRequest != this.requestIndex) {
            refreshViewer();
            return;
        }
        StatusItem item = getCurrentStatus();
        if (item == null) {
            return;
        }
        this.progress = 0f;
        this.progressIndex = this.itemIndex;
        this.itemStartedAt = SystemClock.elapsedRealtime();
        this.hasRetried = false;
        this.playbackPosition = 0L;
        for (int i = 0; i < this.progressBars.size(); i++) {
            this.progressBars.get(i).setProgress(i < this.itemIndex ? 1000 : 0);
        }
        StatusViewBinding b = this.binding;
        b.errorView.setVisibility(View.GONE);
        b.timeText.setText(TextFormatter.relative(item.createdAt));
        release();
        if (this.audioPlayer != null) {
            this.audioPlayer.release();
            this.audioPlayer = null;
        }
        if ("text".equals(item.kind)) {
            b.mediaImage.setVisibility(View.GONE);
            b.backdropImage.setVisibility(View.GONE);
            b.bodyText.setVisibility(View.VISIBLE);
            b.bodyText.setText(item.body);
            b.content.setBackgroundColor(parseColor(item.bgColor));
            b.progressBar.setVisibility(View.GONE);
            this.statusDuration = PHOTO_DURATION_MS;
        } else {
            b.bodyText.setVisibility(View.GONE);
            b.content.setBackgroundColor(Color.BLACK);
            b.mediaImage.setVisibility(View.VISIBLE);
            b.backdropImage.setVisibility(View.VISIBLE);
            String still = item.isVideo() ? (item.posterUrl != null ? item.posterUrl : item.thumbUrl) : item.url;
            if (still != null) {
                loadImage(b.backdropImage, still);
                loadImage(b.mediaImage, still);
            }
            if (item.isVideo() && item.url != null) {
                b.progressBar.setVisibility(View.VISIBLE);
                playVideo(MediaItem.fromUri(item.url));
            } else {
                b.progressBar.setVisibility(View.GONE);
                this.statusDuration = PHOTO_DURATION_MS;
            }
        }
        b.captionText.setVisibility(!"text".equals(item.kind) && item.body != null && !Strings.isBlank(item.body) ? View.VISIBLE : View.GONE);
        b.captionText.setText(item.body);
        if (item.audioUrl != null && !item.isVideo()) {
            ExoPlayerHandle music = new PlayerBuilder(this).build();
            music.setMediaItem(MediaItem.fromUri(item.audioUrl));
            music.setVolume(this.soundOn ? 1f : 0f);
            music.prepare();
            music.setPlayWhenReady(!isPaused());
            this.audioPlayer = music;
        }
        bindStatus(item);
    }

    /** Draws the controls that depend on the item: replies, heart, reshare, or the owner's counts. */
    public final void bindStatus(StatusItem item) {
        StatusGroup g = getCurrentRequest();
        boolean mine = g != null && g.mine;
        StatusViewBinding b = this.binding;
        b.viewersBar.setVisibility(mine ? View.VISIBLE : View.GONE);
        if (mine) {
            b.viewsText.setText((item.uniqueViewers != null ? item.uniqueViewers : item.views != null ? item.views : 0) + " views");
            b.reactionsText.setText((item.reactions != null ? item.reactions : 0) + " reactions");
            b.repliesText.setText((item.replies != null ? item.replies : 0) + " replies");
        }
        b.root.findViewById(R.id.statusBottomBar).setVisibility(!mine && (item.allowReplies || item.allowReactions) ? View.VISIBLE : View.GONE);
        b.replyInput.setVisibility(item.allowReplies ? View.VISIBLE : View.GONE);
        b.sendButton.setVisibility(item.allowReplies ? View.VISIBLE : View.GONE);
        b.replyInput.setText("");
        if (!this.myReactions.containsKey(item.id)) {
            this.myReactions.put(item.id, item.myReaction);
        }
        b.likeButton.setVisibility(item.allowReactions ? View.VISIBLE : View.GONE);
        b.likeButton.setImageResource(this.myReactions.get(item.id) != null ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        b.reshareButton.setVisibility(!mine && item.canReshare ? View.VISIBLE : View.GONE);
        b.reshareButton.setEnabled(!this.resharedIds.contains(item.id));
        b.reshareButton.setAlpha(this.resharedIds.contains(item.id) ? 0.5f : 1f);
        b.resharedFrom.setVisibility(item.resharedFromHandle != null ? View.VISIBLE : View.GONE);
        b.resharedFrom.setText(item.resharedFromHandle != null ? getString(R.string.sv_reshared_from, item.resharedFromHandle) : null);
    }

    /** A fresh copy of an item came back: it replaces the old one and is drawn again. */
    public final void showItem(StatusItem item) {
        StatusGroup g = getCurrentRequest();
        if (g == null) {
            return;
        }
        ArrayList items = new ArrayList(g.items);
        for (int i = 0; i < items.size(); i++) {
            if (((StatusItem) items.get(i)).id == item.id) {
                items.set(i, item);
            }
        }
        ArrayList groups = new ArrayList(this.requests);
        groups.set(this.requestIndex, StatusGroup.copyWithItems(g, items));
        this.requests = groups;
        StatusItem current = getCurrentStatus();
        if (current != null && current.id == item.id) {
            bindStatus(item);
        }
    }

    /** Tells the server the item was watched (and for how long); one gone meanwhile leaves the viewer if still shown. */
    private void reportView(boolean completed) {
        StatusItem item = getCurrentStatus();
        StatusGroup g = getCurrentRequest();
        if (item == null || g == null || g.mine) {
            return;
        }
        long watched = SystemClock.elapsedRealtime() - this.itemStartedAt;
        StatusApi.EXECUTOR.execute(new MeetupStatusReporter(item.id, watched, completed, new StatusActionTask(this, item, 2)));
    }

    // ---- pausing

    public final void setPaused(boolean value) {
        this.paused = value;
        this.binding.pauseButton.setText(value ? R.string.sv_play : R.string.sv_pause);
        if (!value) {
            resumePlayback();
        }
    }

    public final void setHeld(boolean value) {
        this.isHeld = value;
        if (!value) {
            resumePlayback();
        }
    }

    public final void setLoading(boolean value) {
        this.loading = value;
        this.binding.progressBar.setVisibility(value ? View.VISIBLE : View.GONE);
        if (!value) {
            resumePlayback();
        }
    }

    /** Stops the media; the ticker stands still while isPaused(). */
    public final void pausePlayback() {
        if (this.videoPlayer != null) {
            this.videoPlayer.setPlayWhenReady(false);
        }
        if (this.audioPlayer != null) {
            this.audioPlayer.setPlayWhenReady(false);
        }
    }

    /** Starts the media again unless something still holds the viewer. */
    public final void resumePlayback() {
        if (isPaused()) {
            return;
        }
        if (this.videoPlayer != null) {
            this.videoPlayer.setPlayWhenReady(true);
        }
        if (this.audioPlayer != null) {
            this.audioPlayer.setPlayWhenReady(true);
        }
    }

    /** The keyboard opened or closed: typing holds the status. */
    public final void onKeyboardVisibilityChanged() {
        if (this.keyboardVisible) {
            pausePlayback();
        } else {
            resumePlayback();
        }
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.binding.replyInput.getWindowToken(), 0);
        }
        this.binding.replyInput.clearFocus();
    }

    // ---- media

    public final void loadImage(ImageView view, String url) {
        ImageRequestBuilder builder = new ImageRequestBuilder(this);
        builder.data = url;
        if (this.currentAd != null && view == this.binding.mediaImage) {
            // The ad's image tells TypedDelegate when it shows ("adLoaded") or fails (the ad is dropped).
            builder.listener = new TypedDelegate(0, this);
        }
        ImageLoaders.getLoader(this).enqueue(builder.target(view).build());
    }

    /** Plays a video status or ad; its length sets the item's time. */
    public final void playVideo(MediaItem media) {
        release();
        ExoPlayerHandle player = new PlayerBuilder(this).build();
        // An ad's video has its own listener: it hides the ad overlay on the first frame.
        PlayerEventListener events = this.currentAd != null ? new StatusPlayerListener(this) : new StatusViewerPlayerListener(this, player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    long duration = player.getDuration();
                    if (duration > 0) {
                        statusDuration = duration;
                    }
                }
                events.onPlaybackStateChanged(state);
                events.onPlayerStateChanged(state);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                playbackPosition = player.getCurrentPosition();
                BundledException failure = new BundledException(error.getMessage(), error, error.errorCode, null, error.timestampMs);
                events.onReady(failure);
                events.onPlaybackEnded(failure);
            }

            @Override
            public void onRenderedFirstFrame() {
                events.onPlaybackEnded();
                events.onAdLoaded();
            }
        });
        player.setMediaItem(media);
        player.setVolume(this.soundOn ? 1f : 0f);
        player.prepare();
        player.setPlayWhenReady(!isPaused());
        this.videoPlayer = player;
    }

    public final MediaItem videoSourceFor(StatusAd ad) {
        return MediaItem.fromUri(ad.mediaUrl);
    }

    /** After a playback error: the same item again from where it stopped. */
    public final void recoverPlayback() {
        ExoPlayerHandle player = this.videoPlayer;
        if (player == null) {
            return;
        }
        player.seekTo(this.playbackPosition);
        player.prepare();
        player.setPlayWhenReady(!isPaused());
    }

    /** Releases the video player. */
    public final void release() {
        ExoPlayerHandle player = this.videoPlayer;
        this.videoPlayer = null;
        if (player != null) {
            player.release();
        }
    }

    private static int parseColor(String color) {
        if (color != null) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                // falls through to the default
            }
        }
        return 0xFF5F3DC4;
    }

    // ---- actions

    /** Sends the typed reply to the owner of the shown status. */
    public final void sendReply() {
        StatusItem item = getCurrentStatus();
        if (item == null || !item.allowReplies) {
            return;
        }
        String text = this.binding.replyInput.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        this.binding.replyInput.setText("");
        hideKeyboard();
        StatusApi.EXECUTOR.execute(new SwitchTask(text, item.id, new StatusViewerCallback(this, 0), 16));
    }

    /** Sends (or takes back, when it is already the one sent) a reaction to the status. */
    public final void reactToStatus(StatusItem item, String emoji, View view) {
        if (!item.allowReactions) {
            return;
        }
        view.performHapticFeedback(3);
        if (emoji.equals(this.myReactions.get(item.id))) {
            this.myReactions.put(item.id, null);
            this.binding.likeButton.setImageResource(android.R.drawable.btn_star_big_off);
            StatusApi.EXECUTOR.execute(new DispatchTask4(item.id, new SwitchingConsumer(this, item, emoji, 16), 19));
            return;
        }
        this.myReactions.put(item.id, emoji);
        this.binding.likeButton.setImageResource(android.R.drawable.btn_star_big_on);
        StatusApi.EXECUTOR.execute(new SwitchTask(emoji, item.id, new StatusCallback(this, item, 0), 15));
    }

    /** The owner's sheet of who viewed, reacted to or replied to the shown status. */
    public final void showTab(String filter) {
        StatusItem item = getCurrentStatus();
        if (item == null) {
            return;
        }
        pausePlayback();
        this.isHeld = true;
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        FrameLayout container = new FrameLayout(this);
        dialog.setContentView(container);
        dialog.setOnDismissListener(d -> setHeld(false));
        // A row's tap opens the chat with a viewer who replied (callback 2), else their profile (1).
        new ViewedByBottomSheet(filter, new StatusViewerCallback(this, 2), new StatusViewerCallback(this, 1), item.id)
                .invoke(container, new Action2() {
                    @Override
                    public Object invoke() {
                        dialog.dismiss();
                        return null;
                    }
                });
        dialog.show();
    }

    /** The owner's menu button: the viewers sheet. */
    public final void showMenu() {
        showTab("all");
    }

    /** The viewer was told to close (its status went away); the updates tab reloads. */
    public final void reload() {
        setResult(RESULT_OK, new Intent().putExtra("reload", true));
        finish();
    }

    // ---- ads

    /** Between people's statuses: asks for an ad (StatusViewerCallback 3) when ads are on, fewer than adsMaxPerSession showed and adFrequency people went by since the last. */
    public final void requestAd() {
        StatusConfig config = StatusConfig.current;
        if (++this.peopleSinceAd < config.adFrequency || !config.adsEnabled || this.adsShown >= config.adsMaxPerSession || this.adLoading || this.isAdMode) {
            return;
        }
        this.adLoading = true;
        StatusApi.EXECUTOR.execute(new ApiRequest(26, this.sessionId, new StatusViewerCallback(this, 3)));
    }

    /** The ad came: it takes the screen, with its label and CTA, its time counted from now on the first bar. */
    public final void showAd() {
        StatusAd ad = this.currentAd;
        this.isAdMode = true;
        this.adsShown++;
        this.peopleSinceAd = 0;
        this.adStartedAt = SystemClock.elapsedRealtime();
        this.progress = 0f;
        this.adDuration = ad.durationMs != null ? ad.durationMs : PHOTO_DURATION_MS;
        release();
        if (this.audioPlayer != null) {
            this.audioPlayer.release();
            this.audioPlayer = null;
        }
        this.binding.bodyText.setVisibility(View.GONE);
        this.binding.captionText.setVisibility(View.GONE);
        this.binding.mediaImage.setVisibility(View.VISIBLE);
        this.binding.backdropImage.setVisibility(View.VISIBLE);
        // The ad's cover until its image shows (TypedDelegate showImage / hideView take it off).
        this.binding.adContainer.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.statusAdLabel)).setText(ad.brand != null ? ad.sponsoredLabel + " · " + ad.brand : ad.sponsoredLabel);
        ((TextView) findViewById(R.id.statusAdCta)).setText(ad.ctaLabel);
        updateViews();
    }

    /** Milliseconds since the ad (or the item) started. */
    public final long elapsedMs() {
        return SystemClock.elapsedRealtime() - (this.isAdMode ? this.adStartedAt : this.itemStartedAt);
    }

    /** Whether the ad may be skipped yet. */
    public final boolean canSkipAd() {
        StatusAd ad = this.currentAd;
        return ad != null && elapsedMs() >= (ad.isVideo() ? ad.skipAfterMs : ad.minDisplayMs);
    }

    /** Records an ad event for the shown ad. */
    public final void logEvent(String event) {
        StatusAd ad = this.currentAd;
        if (ad != null) {
            StatusApi.EXECUTOR.execute(new SwitchTask(this.sessionId, ad.id, event, 17));
        }
    }

    /** Draws the ad layer while an ad shows. */
    public final void updateViews() {
        findViewById(R.id.statusAdBar).setVisibility(this.isAdMode ? View.VISIBLE : View.GONE);
        View replyRow = this.binding.root.findViewById(R.id.statusBottomBar);
        replyRow.setVisibility(this.isAdMode ? View.GONE : replyRow.getVisibility());
    }

    /** The ad ended (completed) or was skipped; the statuses go on. */
    public final void finishAd(boolean completed) {
        logEvent(completed ? "adCompleted" : "adSkipped");
        this.lastAdTime = SystemClock.elapsedRealtime();
        resumeAfterAd();
    }

    /** The ad is over (ended, skipped or its image failed): the statuses go on from the shown item. */
    public final void resumeAfterAd() {
        this.isAdMode = false;
        this.currentAd = null;
        this.reachedMilestones.clear();
        this.adImpressionSent = false;
        release();
        this.binding.adContainer.setVisibility(View.GONE);
        updateViews();
        refreshViewer();
    }
}
