/*
 * Runs a live TV comment screen: onCreateView finds every required view and builds the binding,
 * then onViewCreated wires the adapter, listeners, an optional mentions button, the now-playing
 * header, the vote and composer controls and the emoji panel, and starts the first comment load.
 * Composer text passes through composerText, which collapses whitespace, before it feeds the
 * counter, the send-button fade, the length checks and a lazily built preview card. Network work
 * runs on TvApi.executor through callback objects that point back here. onResume and onPause pair
 * up three handler tasks and the shared LiveAudioHolder listener, and onDestroyView clears binding
 * so late callbacks return early.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotix.meetup.R;
import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.auth.TvHandleStartActivity;
import com.dranotix.dranotix.tv.LiveAudioService;
import com.dranotix.dranotix.tv.ReceptionWavesView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

/* Live TV comments screen: comment list, composer with preview, votes and live audio controls. */
public final class ComposerHost extends BaseFragment {
    /**
     * Shared by every instance because it is static. onViewCreated copies its value into an
     * InputFilter.LengthFilter on the input, so a later change leaves that filter's cap as it was,
     * while openPreview, renderPreview and updateCharCounter read the current value every time
     * they run.
     */
    public static int maxCommentLength = 120;
    /**
     * System bottom inset in pixels. updateLayout uses it as the bottom nav's bottom padding, as
     * the emoji panel's bottom margin unless the panel sits over the keyboard, and as part of the
     * composer margin when the keyboard is down.
     */
    public int bottomInset;
    /**
     * When true, updateLayout hides the bottom nav and lifts the composer above the keyboard by
     * imeInset plus keyboardGap, unless the panel-over-keyboard case applies.
     */
    public boolean keyboardVisible;
    /**
     * Keyboard height in pixels as updateLayout sees it; it becomes the panel's bottom margin when
     * the panel is stacked on the keyboard, and the base of the composer margin when only the
     * keyboard is up.
     */
    public int imeInset;
    /**
     * Emoji panel height; zero or a negative value makes updateLayout fall back to the
     * panel_keyboard_height dimension, so the panel never gets a zero height from here.
     */
    public int panelHeight;
    /**
     * Only matters when the emoji panel and the keyboard are both showing: then updateLayout
     * stacks the panel on top of the keyboard instead of treating the keyboard alone as the
     * composer's floor.
     */
    public boolean panelOverKeyboard;
    /**
     * Set to 62 dp in onViewCreated; updateLayout adds bottomInset to it for the composer margin
     * when neither the keyboard nor the panel is showing.
     */
    public int bottomNavHeight;
    /**
     * Gap of 8 dp, set in onViewCreated, that updateLayout adds between the keyboard top and the
     * composer.
     */
    public int keyboardGap;
    /**
     * 16 dp added by updateListPadding below the list content so the last comment can scroll clear
     * of the composer.
     */
    public int listExtraPadding;
    public String pendingText;
    /**
     * Header animator built in onViewCreated; it starts stopped and is bound to null there, so the
     * header shows no track until something binds one.
     */
    public NowPlayingAnimator nowPlaying;
    public int pollAttempts;
    public long lastPollAt;
    /**
     * Guard for loadOlder: it is set true before the request is queued, and while it stays true
     * loadOlder returns without queuing another request.
     */
    public boolean loadingOlder;
    /** The user's finger is on the comment list (set by RecyclerTouchListener). */
    public boolean loadingMore;
    /**
     * While true, pollNewer starts no fetch of newer comments; pollNewer itself never sets it, so
     * only its callers or callbacks can raise it.
     */
    public boolean fetchingNewer;
    /**
     * True while the preview card is up. openPreview refuses to reopen while it is set, and
     * setSending keeps the composer's own send button disabled while it is set.
     */
    public boolean previewVisible;
    /**
     * These preview views are built together by openPreview on first use; renderPreview and
     * setSending check each one for null because they stay null until that first call.
     */
    public LinearLayout previewPanel;
    public CommentItemBinding previewRow;
    public TextView previewCounter;
    public TextView previewHint;
    public TextView previewEditButton;
    public FrameLayout previewSendButton;
    public TextView previewSendLabel;
    public ProgressBar previewSendProgress;
    /**
     * Built once by updateCharCounter and inserted into the composer bar just ahead of
     * composeStatus.
     */
    public TextView charCounter;
    /**
     * Assigned in onCreateView and cleared in onDestroyView. Many methods here return early when
     * it is null, so callbacks that arrive after the view is gone change nothing on screen.
     */
    public StatusComposerBinding binding;
    /**
     * The viewer's handle. renderPreview prefixes it with @ for the author name, and
     * showCommentActions strips a leading @ and surrounding whitespace before comparing it with
     * comment authors.
     */
    public String handle;
    public ChromeController chrome;
    /**
     * Avatar address for the preview row; when null or blank, renderPreview draws a gradient
     * circle with an initial letter instead of loading an image.
     */
    public String avatarUrl;
    /**
     * Comment list adapter made in onViewCreated; each method that needs it throws through
     * Checks.throwUninitialized if it is still null.
     */
    public Listing2 adapter;
    /**
     * Passed to AvatarResolver.forPosition to pick the first of the two transformations applied to
     * the preview avatar.
     */
    public String avatarKey;
    /**
     * Anonymous id read from, or first written to, tv_prefs in onViewCreated; vote throws when it
     * has not been set yet.
     */
    public String sessionId;
    /**
     * Mirrors the last setSending call; renderPreview reads it so the preview send label says
     * Sending… even when an error is being shown.
     */
    public boolean sending;
    /**
     * Newest known comment id; pollNewer does nothing while it is zero or negative and sends it as
     * the starting value of the newer-comments fetch.
     */
    public long newestId;
    /**
     * Comment being answered, stored by startReply even when no view exists.
     */
    public TvComment replyTarget;
    public long oldestId;
    /**
     * Reply strip built once by startReply and inserted at index 0 of the composer bar;
     * setComposerLocked dims it with the rest of the composer.
     */
    public LinearLayout replyBar;
    public boolean hasOlder;
    /** The viewer has a TV handle (from the feed page); without one, Updates asks to claim one. */
    public boolean hasNewMessages;
    /**
     * Mentions badge; it stays null when the audio toggle's grandparent is not a LinearLayout, and
     * updateMentionBadge then does nothing.
     */
    public TextView mentionBadge;
    /**
     * Number shown on mentionBadge; zero or less hides the badge, and 99 and above render as 99+.
     */
    public int mentionCount;
    /**
     * Compared by exact string with like and dislike; any other value, null included, leaves both
     * vote buttons on the inactive background.
     */
    public String myVote;
    /**
     * Set by vote before its request goes out; while it stays true, further vote taps are ignored.
     */
    public boolean voting;
    public boolean refreshing;
    /**
     * Attached image; together with the text it decides whether the send button is bright, whether
     * openPreview accepts empty text and whether the preview shows a photo.
     */
    public Uri photoUri;
    public String photoName;
    public boolean photoAttached;
    public boolean photoUploading;
    /**
     * Emoji, GIF and sticker panel built in onViewCreated and added to keyboardPanel; onResume
     * tells it the sticker tab resumed once it exists.
     */
    public EmojiGifStickerPanel emojiPanel;
    /**
     * Mention suggestions bound to the comment input and the mentionSuggestions list; openPreview
     * hides it before showing the card.
     */
    public SearchSuggestionsController mentionController;
    /**
     * True while the emoji panel is open; closeEmojiPanel acts only when it is set, and
     * updateLayout then hides the nav and moves the composer above the panel.
     */
    public boolean emojiPanelOpen;
    public boolean autoScroll = true;
    /**
     * One fixed instance, so the remove in onPause matches the add in onResume on the shared
     * LiveAudioHolder.listeners collection.
     */
    public final AudioStateListener audioListener = new AudioStateListener(this);
    /**
     * Result launcher for the photo picker contract; AndroidX accepts registerForActivityResult
     * only before the fragment is created, which is why it is registered in the constructor.
     */
    public final DelegatingOperation photoPicker;
    /**
     * Each of the three tasks gets its own main-looper handler; onResume posts every task and
     * onPause removes each one from the same handler it was posted on.
     */
    public final Handler pollHandler;
    public final FrameTask pollTask;
    public final Handler refreshHandler;
    public final FrameTask refreshTask;
    public final Handler nowPlayingHandler;
    public final FrameTask nowPlayingTask;
    /**
     * Random for each fragment instance, unlike sessionId, which survives launches in preferences;
     * loadOlder sends it with its request.
     */
    public final String viewerId;
    /**
     * New comments between sponsor cards (the ad answer's every).
     */
    public int pageSize;

    /**
     * Registers the launcher and makes the handlers and tasks up front, so every final field is
     * set before any lifecycle callback can run.
     */
    public ComposerHost() {
        IntentContract contract = new IntentContract(3);
        photoPicker = registerForActivityResult(new FragmentCallback(this), contract);
        pollHandler = new Handler(Looper.getMainLooper());
        pollTask = new FrameTask(this, 0);
        refreshHandler = new Handler(Looper.getMainLooper());
        refreshTask = new FrameTask(this, 2);
        nowPlayingHandler = new Handler(Looper.getMainLooper());
        nowPlayingTask = new FrameTask(this, 1);
        viewerId = UUID.randomUUID().toString();
        pageSize = 20;
    }

    /**
     * Undoes onResume: removes the three pending tasks and this screen's audio listener, so none
     * of those tasks runs and no audio state reaches this fragment while it is paused.
     */
    @Override
    public final void onPause() {
        pollHandler.removeCallbacks(pollTask);
        refreshHandler.removeCallbacks(refreshTask);
        nowPlayingHandler.removeCallbacks(nowPlayingTask);
        LiveAudioHolder.listeners.remove(audioListener);
    }

    @Override
    public final void onResume() {
        // Posting runs each task on the main thread after onResume returns; because onPause
        // removes them, repeated resume and pause cycles do not pile up copies of the same task.
        pollHandler.post(pollTask);
        refreshHandler.post(refreshTask);
        nowPlayingHandler.post(nowPlayingTask);
        EmojiGifStickerPanel emojiPanel = this.emojiPanel;
        if (emojiPanel != null) {
            emojiPanel.onStickerTabResumed();
        }
        Context context = requireContext();
        // An existing shared session is reused and just asked to report its state; only when there
        // is none is a new session built and connected.
        if (LiveAudioHolder.session != null) {
            LiveAudioHolder.dispatchState();
        } else {
            // Connect to the live audio service
            LiveAudioHolder.connecting = true;
            // The token and session are built from the application context, not the activity, and
            // point at LiveAudioService by component name.
            Context applicationContext = context.getApplicationContext();
            ComponentName name = new ComponentName(applicationContext, LiveAudioService.class);
            androidx.media3.session.SessionToken token = new androidx.media3.session.SessionToken(applicationContext, name);
            Bundle bundle = Bundle.EMPTY;
            SwitchableComponent listener = new SwitchableComponent(14);
            // The session's looper is the caller's looper or the main one; onResume runs on the
            // main thread.
            Looper looper = LooperUtils.currentOrMainLooper();
            // The same future is handed to the session and to the starter task, and the
            // IndexedRunnable added below runs on the main executor once it completes.
            com.google.common.util.concurrent.SettableFuture future = com.google.common.util.concurrent.SettableFuture.create();
            androidx.media3.common.util.BitmapLoader bitmapLoader;
            // A bitmap loader is created only when the session token is a legacy one (not a
            // media3 session or library service). Otherwise AudioSession receives null.
            if (token.getType() > androidx.media3.session.SessionToken.TYPE_LIBRARY_SERVICE) {
                androidx.media3.datasource.DataSourceBitmapLoader source = new androidx.media3.datasource.DataSourceBitmapLoader(applicationContext);
                bitmapLoader = new androidx.media3.session.CacheBitmapLoader(source);
            } else {
                bitmapLoader = null;
            }
            AudioSession session = new AudioSession(applicationContext, token, bundle, listener, looper, future,
                    bitmapLoader);
            // The starter is handed to the session's looper through LooperUtils.postOrRun, after
            // the session object exists.
            LooperUtils.postOrRun(new Handler(looper), new SessionStarter(future, session, 0));
            future.addListener(new IndexedRunnable(29, future), androidx.core.content.ContextCompat.getMainExecutor(applicationContext));
        }
        // The listener is added after the connect starts and before this dispatch, so this
        // dispatch runs with the listener in the list; the earlier dispatch in the
        // existing-session branch ran before it was added.
        LiveAudioHolder.listeners.add(audioListener);
        LiveAudioHolder.dispatchState();
        AudioSession current = LiveAudioHolder.session;
        // Reads the shared session directly so the toggle is set right now: with no session the
        // play icon shows and no spinner. A playback state equal to 2 is what is passed as the
        // buffering flag.
        boolean playing = current != null && current.isPlaying();
        AudioSession current1 = LiveAudioHolder.session;
        updateAudioState(playing, current1 != null && current1.getPlaybackState() == 2);
    }

    /**
     * Wires the screen in a fixed order: session id, adapter and list, optional mentions button,
     * listeners and insets, top bar and header, votes and composer, emoji panel, then
     * loadComments, which needs the adapter and binding ready.
     */
    @Override
    public final void onViewCreated(View view) {
        // Anonymous TV session id, kept across launches
        SharedPreferences sharedPreferences = requireContext().getApplicationContext().getSharedPreferences("tv_prefs", 0);
        String string = sharedPreferences.getString("tvsid", null);
        // The first launch has no stored id, so one is made from a random UUID: s followed by its
        // 32 hex digits with dashes removed, 33 characters in all, saved with apply.
        if (string == null) {
            String uuid = UUID.randomUUID().toString();
            string = "s".concat(uuid.replace("-", ""));
            sharedPreferences.edit().putString("tvsid", string).apply();
        }
        sessionId = string;
        // Hands the adapter a reference to showCommentActions, alongside the handlers for row
        // clicks, loading more, replies and profile taps.
        ActionDispatcher2 showActions = new ActionDispatcher2(1, this, ComposerHost.class, "showCommentActions",
                "showCommentActions(Lcom/dranotix/dranotix/tv/TvComment;)V", 0, 0, 23);
        FeedActionHandler rowClick = new FeedActionHandler(this, 0);
        LoadAction loadMore = new LoadAction(this, 0);
        FeedActionHandler replyClick = new FeedActionHandler(this, 4);
        FeedActionHandler profileClick = new FeedActionHandler(this, 5);
        this.adapter = new Listing2(rowClick, showActions, loadMore, replyClick, profileClick);
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        binding.recyclerView.setLayoutManager(manager);
        RecyclerView recyclerView = binding.recyclerView;
        Listing2 commentAdapter = this.adapter;
        if (commentAdapter == null) {
            Checks.throwUninitialized("adapter");
            throw null;
        }
        recyclerView.setAdapter(commentAdapter);
        // The mentions button goes into the LinearLayout two levels above the audio toggle. If
        // either parent is missing or that ancestor is not a LinearLayout, no button is built,
        // mentionBadge stays null and the mentions fetch below never starts.
        ViewParent parent = binding.audioToggle.getParent();
        View toggleParent;
        if (parent instanceof View) {
            toggleParent = (View) parent;
        } else {
            toggleParent = null;
        }
        ViewParent outerParent;
        if (toggleParent != null) {
            outerParent = toggleParent.getParent();
        } else {
            outerParent = null;
        }
        ViewGroup group;
        if (outerParent instanceof LinearLayout) {
            group = (LinearLayout) outerParent;
        } else {
            group = null;
        }
        if (group != null) {
            // Mentions button with an unread badge, placed after the reception indicator
            Context context = requireContext();
            // Sizes are dp times density, truncated: at density 3 the icon is 96 px square, the
            // badge 54 px tall and the whole button 138 by 126 px.
            float density = getResources().getDisplayMetrics().density;
            FrameLayout layout = new FrameLayout(context);
            layout.setClipChildren(false);
            layout.setClipToPadding(false);
            layout.setContentDescription("Messages you were tagged in, and your own");
            layout.setOnClickListener(new ChatClickListener(this, 3));
            ImageView icon = new ImageView(context);
            icon.setImageResource(R.drawable.ic_at);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int iconPadding = (int) (10.0F * density);
            icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            icon.setBackgroundResource(R.drawable.bg_ds_gradient_pill);
            int iconSize = (int) (32.0F * density);
            layout.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER_VERTICAL | Gravity.START));
            TextView badge = new TextView(context);
            badge.setTextSize(10.0F);
            badge.setTypeface(FontDefaults.bold);
            badge.setTextColor(-2087814);
            badge.setGravity(Gravity.CENTER);
            badge.setIncludeFontPadding(false);
            int badgeHeight = (int) (18.0F * density);
            badge.setMinWidth(badgeHeight);
            int badgePadding = (int) (4.0F * density);
            // The badge background gets 4 dp of side padding and a rounded fill with a stroke, and
            // its minimum width equals its height so a single digit sits in a circle.
            GradientDrawable drawable = StringHelpers.paddedBackground(badge, badgePadding, 0, badgePadding, 0);
            drawable.setCornerRadius((int) (9.0F * density));
            drawable.setColor(-1);
            drawable.setStroke((int) (2.0F * density), -14939341);
            badge.setBackground(drawable);
            // The badge starts hidden; updateMentionBadge shows it once mentionCount is positive.
            badge.setVisibility(View.GONE);
            layout.addView(badge, new FrameLayout.LayoutParams(-2, badgeHeight, Gravity.TOP | Gravity.END));
            // Placed right after the reception view; if reception is not a direct child,
            // indexOfChild gives -1 and the button is inserted at index 0.
            int index = group.indexOfChild(binding.reception) + 1;
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams((int) (46.0F * density),
                    (int) (42.0F * density));
            params.setMarginEnd(badgePadding);
            group.addView(layout, index, params);
            // The badge is stored before updateMentionBadge runs, because that method returns
            // early while mentionBadge is null.
            mentionBadge = badge;
            updateMentionBadge();
            FeedActionHandler onMentions = new FeedActionHandler(this, 12);
            // The mentions fetch runs in the background with 0 as its starting value, and its
            // result goes to the FeedActionHandler built just above.
            TvApi.executor.execute(new NetworkTaskRunnable(1, 0L, onMentions, "mentions"));
        }
        Listing2 commentAdapter1 = this.adapter;
        if (commentAdapter1 == null) {
            Checks.throwUninitialized("adapter");
            throw null;
        }
        // Card and row click handlers are set as adapter fields after the adapter has been
        // attached to the list.
        commentAdapter1.cardClickHandler = new FeedActionHandler(this, 8);
        commentAdapter1.rowClickHandler = new FeedActionHandler(this, 9);
        // The input is still empty here, so this leaves the send button dimmed at 0.45 alpha
        // unless photoUri was already set.
        updateSendButton();
        RecyclerView recyclerView1 = binding.recyclerView;
        RecyclerTouchListener touchListener = new RecyclerTouchListener(1, this);
        // Both the touch listener and the paging scroll listener receive this fragment; the scroll
        // listener also gets the layout manager installed above.
        recyclerView1.addOnItemTouchListener(touchListener);
        binding.recyclerView.addOnScrollListener(new PagingScrollListener(manager, this, 1));
        float density = getResources().getDisplayMetrics().density;
        // Pixel sizes used by updateLayout and updateListPadding; at density 2.75 they come to
        // 170, 22 and 44 px after truncation.
        bottomNavHeight = (int) (62.0F * density);
        keyboardGap = (int) (8.0F * density);
        listExtraPadding = (int) (16.0F * density);
        FrameLayout root = binding.root;
        FragmentCallback insetsCallback = new FragmentCallback(this);
        // Window insets arrive through this callback, and size changes of the composer bar through
        // the layout-change listener on the next line.
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsCallback);
        binding.composerBar.addOnLayoutChangeListener(new LayoutChangeDispatcher(12, this));
        binding.swipeRefresh.setColorSchemeColors(requireContext().getColor(R.color.dranotix_accent));
        binding.swipeRefresh
                .setProgressBackgroundColorSchemeColor(requireContext().getColor(R.color.dranotix_bg));
        binding.swipeRefresh.setOnRefreshListener(new FragmentCallback(this));
        binding.bottomNav.navView.setActiveTarget("tv");
        binding.bottomNav.navView
                .setOnItemClick(new FeedActionHandler(this, 6));
        TopbarBinding topBar = binding.topBar;
        StickerPanelActions onChrome = new StickerPanelActions(this, 2);
        (this.chrome = new ChromeController(this, topBar, onChrome)).attach();
        NowPlayingBinding header = binding.nowHeader;
        View headerRoot = header.rootView;
        View eqBar1 = header.nowPlayingEqBar1;
        View eqBar2 = header.nowPlayingEqBar2;
        View eqBar3 = header.nowPlayingEqBar3;
        TextView label = header.nowPlayingLabel;
        HorizontalScrollView titleScroll = header.nowPlayingTitleScroll;
        TextView title = header.nowPlayingTitle;
        TextView likes = header.nowPlayingLikes;
        TextView dislikes = header.nowPlayingDislikes;
        NowPlayingAnimator animator = new NowPlayingAnimator(header);
        nowPlaying = animator;
        // The header starts with its animator stopped and every text empty; the three equalizer
        // bars are then started with 220 ms between each.
        animator.stop();
        animator.running = false;
        headerRoot.setVisibility(View.VISIBLE);
        title.setText("");
        likes.setText("");
        dislikes.setText("");
        label.post(new ViewTask(16, label));
        animator.animateBar(eqBar1, 0L);
        animator.animateBar(eqBar2, 220L);
        animator.animateBar(eqBar3, 440L);
        ((LinearLayout) binding.topBar.topbarMainRow).setVisibility(View.GONE);
        ((LinearLayout) binding.topBar.rootView).setBackgroundColor(0);
        ((LinearLayout) binding.topBar.rootView).setVisibility(View.GONE);
        NowPlayingAnimator nowPlaying = this.nowPlaying;
        if (nowPlaying != null) {
            // Binds nothing, matching the emptied title and counts set above.
            nowPlaying.bind(null);
        }
        ((LinearLayout) binding.topBar.topbarLoggedInGroup).setVisibility(View.GONE);
        // Requests page 1 of the foryou tab; its result goes to the handler built with code 7.
        FeedApi.fetchTabAsync("foryou", 1, null, new FeedActionHandler(this, 7));
        binding.voteLike.setOnClickListener(new ChatClickListener(this, 1));
        ViewFeedback.enableFeedback(binding.voteLike);
        binding.voteDislike.setOnClickListener(new ChatClickListener(this, 2));
        ViewFeedback.enableFeedback(binding.voteDislike);
        // This click listener is built without any reference to the fragment; the toggle's look is
        // set only through updateAudioState.
        binding.audioToggle.setOnClickListener(new AudioToggleClick(1));
        ViewFeedback.enableFeedback(binding.audioToggle);
        binding.photoAttachBtn.setOnClickListener(new ChatClickListener(this, 5));
        ViewFeedback.enableFeedback(binding.photoAttachBtn);
        binding.photoRemoveBtn.setOnClickListener(new ChatClickListener(this, 6));
        binding.sendBtn.setOnClickListener(new ChatClickListener(this, 9));
        binding.sendBtn.setContentDescription("Preview your TV message");
        binding.commentInput.addTextChangedListener(new TextWatcherHandler(12, this));
        StatusComposerBinding currentBinding = this.binding;
        // The filter caps raw input at maxCommentLength characters as it is typed or pasted;
        // composerText can only shorten that text, so its length stays within the same cap.
        if (currentBinding != null) {
            TextView input = currentBinding.commentInput;
            int maxLength = ComposerHost.maxCommentLength;
            input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        // Background work is started once the composer listeners and filter are in place.
        BackgroundTasks.run(new FeedActionHandler(this, 19));
        ViewFeedback.enableFeedback(binding.sendBtn);
        EditText commentInput = binding.commentInput;
        RecyclerView suggestions = binding.mentionSuggestions;
        // Mention suggestions read the comment input and fill the mentionSuggestions list.
        mentionController = new SearchSuggestionsController(commentInput, suggestions, null, 12);
        binding.commentInput.setOnEditorActionListener(new EditorActionDispatcher(12, this));
        // Declares image MIME types for the input and routes content received through that channel
        // to ClipUriInsetsListener.
        ViewCompat.setOnReceiveContentListener(binding.commentInput, new String[]{"image/*"},
                new ClipUriInsetsListener(1, this));
        binding.photoAttachBtn.setVisibility(View.VISIBLE);
        binding.emojiBtn.setOnClickListener(new ChatClickListener(this, 0));
        ViewFeedback.enableFeedback(binding.emojiBtn);
        // Focus changes of the input go to FocusHandler, which gets this fragment.
        binding.commentInput.setOnFocusChangeListener(new FocusHandler(6, this));
        BaseActivity activity = requireActivity();
        FeedActionHandler onEmojiPicked = new FeedActionHandler(this, 1);
        FeedActionHandler onGifPicked = new FeedActionHandler(this, 2);
        StickerPanelActions onStickerPicked = new StickerPanelActions(this, 0);
        StickerPanelActions onSearchFocus = new StickerPanelActions(this, 1);
        FeedActionHandler onBackspace = new FeedActionHandler(this, 3);
        // The emoji, GIF, sticker, search-focus and backspace callbacks all refer back to this
        // fragment; the panel's root is then added to keyboardPanel, filling it in both
        // directions.
        this.emojiPanel = new EmojiGifStickerPanel(activity, onEmojiPicked, onGifPicked, onStickerPicked, onSearchFocus,
                onBackspace, 64);
        ViewGroup keyboardPanel = binding.keyboardPanel;
        EmojiGifStickerPanel panel = this.emojiPanel;
        keyboardPanel.addView(panel.rootLayout, -1, -1);
        // Runs last because loadComments dereferences the adapter and binding set up above.
        loadComments();
    }

    /**
     * Places the nav, emoji panel and composer. With nav 170, inset 48, keyboard 800, gap 22 and
     * panel 700 px: nothing open gives composer margin 218; keyboard only 822; panel only 748;
     * panel over keyboard puts the panel margin at 800 and the composer at 1500. With both open
     * and panelOverKeyboard false, the keyboard case wins and the panel keeps margin 48.
     */
    public final void updateLayout() {
        if (this.binding == null) {
            return;
        }
        int composerMargin = bottomNavHeight + bottomInset;
        int panel = panelHeight;
        if (panel <= 0) {
            panel = getResources().getDimensionPixelSize(R.dimen.panel_keyboard_height);
        }
        StatusComposerBinding binding = this.binding;
        binding.bottomNav.navView.setPadding(0, 0, 0, bottomInset);
        this.binding.bottomNav.navView
                .setVisibility(!keyboardVisible && !emojiPanelOpen ? View.VISIBLE : View.GONE);
        boolean overKeyboard = emojiPanelOpen && keyboardVisible && panelOverKeyboard;
        int panelMargin;
        if (overKeyboard) {
            panelMargin = imeInset;
        } else {
            panelMargin = bottomInset;
        }
        ViewGroup.LayoutParams layoutParams = this.binding.keyboardPanel.getLayoutParams();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
        // The panel always receives a height and margin here, even while hidden, so opening it
        // later needs no extra layout step.
        params.height = panel;
        params.bottomMargin = panelMargin;
        this.binding.keyboardPanel.setLayoutParams(params);
        ViewGroup.LayoutParams layoutParams1 = this.binding.composerBar.getLayoutParams();
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) layoutParams1;
        if (overKeyboard) {
            composerMargin = panel + panelMargin;
        } else if (keyboardVisible) {
            composerMargin = imeInset + keyboardGap;
        } else if (emojiPanelOpen) {
            composerMargin = bottomInset + panel;
        }
        params1.bottomMargin = composerMargin;
        this.binding.composerBar.setLayoutParams(params1);
        // Posted, so the follow-up runs on a later main-thread turn after these new params have
        // been handed to the views.
        this.binding.composerBar.post(new AdapterUpdateTask(this, 0));
    }

    /**
     * The field is stored even without a view; only the button backgrounds need one, and they use
     * the active look only on an exact match.
     */
    public final void setMyVote(String myVote) {
        this.myVote = myVote;
        StatusComposerBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        binding.voteLike
                .setBackgroundResource(Intrinsics.areEqual(myVote, "like") ? R.drawable.bg_tv_vote_like_active : R.drawable.bg_tv_vote_btn);
        this.binding.voteDislike
                .setBackgroundResource(Intrinsics.areEqual(myVote, "dislike") ? R.drawable.bg_tv_vote_dislike_active
                : R.drawable.bg_tv_vote_btn);
    }

    /**
     * Needs a live view, because binding is used without a null check. Setting photoUri makes the
     * send button brighten, since a photo counts as content.
     */
    public final void attachPhoto(Uri photoUri, String photoName) {
        this.photoUri = photoUri;
        this.photoName = photoName;
        photoAttached = true;
        binding.photoPreviewFrame.setVisibility(View.VISIBLE);
        binding.photoPreviewImage.setImageURI(photoUri);
        updateSendButton();
    }

    /**
     * Playing and not buffering shows the pause icon and a live reception view. Buffering hides
     * the toggle as INVISIBLE, keeping its space, and shows the spinner. Any other case shows the
     * play icon and its play description.
     */
    public final void updateAudioState(boolean playing, boolean buffering) {
        StatusComposerBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        boolean showPlay = !(playing && !buffering);
        binding.audioToggle.setImageResource(showPlay ? R.drawable.ic_play_triangle : R.drawable.ic_pause_bars);
        this.binding.audioToggle.setContentDescription(showPlay ? "Play live audio" : "Pause live audio");
        this.binding.audioBuffering.setVisibility(buffering ? View.VISIBLE : View.GONE);
        this.binding.audioToggle.setVisibility(buffering ? View.INVISIBLE : View.VISIBLE);
        this.binding.reception.setLive(playing && !buffering);
    }

    /**
     * Fills the preview row from current state and does nothing before openPreview has built it. A
     * non-null error switches the hint to error text, colour and medium weight, and the send label
     * to Try again unless sending is true.
     */
    public final void renderPreview(String error) {
        CommentItemBinding row = previewRow;
        if (row != null) {
            // The row's fields are cast to the roles the locals name: photo, author, initial,
            // avatar circle, avatar image and body.
            ImageView photo = (ImageView) row.likeIcon;
            TextView authorName = (TextView) row.likeCount;
            TextView initial = (TextView) row.commentCount;
            View avatarCircle = (View) row.commentButton;
            ImageView avatarImage = (ImageView) row.giftButton;
            TextView body = (TextView) row.giftCount;
            Context context = requireContext();
            String handle = this.handle;
            String displayName;
            // The author is @ plus the handle, or You when no handle is known.
            if (handle != null) {
                displayName = "@".concat(handle);
            } else {
                displayName = "You";
            }
            ((LinearLayout) row.viewsCount).setBackgroundResource(R.drawable.bg_tv_row_vip);
            authorName.setText(displayName);
            authorName.setTextColor(context.getColor(R.color.ds_primary_pink));
            ((TextView) row.repostIcon).setText("now");
            // The body line appears only when the collapsed, trimmed text is non-empty, so a
            // photo-only preview has no body.
            String text = composerText();
            if (text.length() > 0) {
                TextLinkifier.linkify(body, text, null);
                body.setTextColor(context.getColor(R.color.ds_text_primary));
                body.setVisibility(View.VISIBLE);
            } else {
                body.setVisibility(View.GONE);
            }
            Uri photoUri = this.photoUri;
            if (photoUri != null) {
                photo.setVisibility(View.VISIBLE);
                photo.setImageURI(photoUri);
            } else {
                photo.setVisibility(View.GONE);
            }
            String avatarUrl = this.avatarUrl;
            // A non-blank avatar address is loaded with the AvatarResolver transformation and then
            // a circle crop; otherwise the circle view shows an initial.
            if (avatarUrl != null && !Strings.isBlank(avatarUrl)) {
                avatarImage.setVisibility(View.VISIBLE);
                avatarCircle.setVisibility(View.GONE);
                initial.setVisibility(View.GONE);
                String url = this.avatarUrl;
                ImageLoader2 loader = ImageLoaders.imageLoader(avatarImage.getContext());
                ImageRequestBuilder request = new ImageRequestBuilder(avatarImage.getContext());
                request.data = url;
                request.target(avatarImage);
                request.transformations = ListUtils.toList(
                        ArrayUtils.asList(new BitmapTransformation[]{AvatarResolver.forPosition(avatarKey), new CircleCropTransformation()}));
                loader.enqueue(request.build());
            } else {
                avatarImage.setVisibility(View.GONE);
                avatarCircle.setVisibility(View.VISIBLE);
                initial.setVisibility(View.VISIBLE);
                avatarCircle.setBackgroundResource(R.drawable.bg_gradient_circle);
                // The initial is the first character after a leading @, upper-cased: You gives Y,
                // @river gives R, and an empty handle gives @, then empty text, which falls back
                // to Y.
                String letter = Strings.take(1, Strings.removePrefix(displayName, "@")).toUpperCase(Locale.ROOT);
                initial.setText(letter.length() == 0 ? "Y" : letter);
            }
            TextView previewCounter = this.previewCounter;
            if (previewCounter != null) {
                // The counter reads length over limit, for example 37/120 for 37 characters.
                previewCounter.setText(text.length() + "/" + maxCommentLength);
            }
            TextView previewHint = this.previewHint;
            if (previewHint != null) {
                previewHint.setText(error != null ? error : "This is exactly how it will appear on Orbit TV and in the live comments.");
            }
            TextView previewHint1 = this.previewHint;
            if (previewHint1 != null) {
                previewHint1.setTextColor(context.getColor(error != null ? R.color.compose_error : R.color.ds_text_secondary));
            }
            TextView previewHint2 = this.previewHint;
            if (previewHint2 != null) {
                previewHint2.setTypeface(error != null ? FontDefaults.medium : FontDefaults.regular);
            }
            TextView previewSendLabel = this.previewSendLabel;
            if (previewSendLabel != null) {
                // Sending wins over an error: while sending the label reads Sending…, after a
                // failure Try again, otherwise Send to TV.
                previewSendLabel.setText(sending ? "Sending\u2026" : error != null ? "Try again" : "Send to TV");
            }
        }
    }

    /**
     * Returns at once when closed, so icon and layout are not redone; otherwise hides the panel,
     * restores the sticker icon and description, and lays the screen out again.
     */
    public final void closeEmojiPanel() {
        if (!emojiPanelOpen) {
            return;
        }
        emojiPanelOpen = false;
        binding.keyboardPanel.setVisibility(View.GONE);
        binding.emojiBtn.setImageResource(R.drawable.ic_sticker);
        binding.emojiBtn.setContentDescription("Emoji, GIFs and stickers");
        updateLayout();
    }

    /**
     * Clears the flag and unlocks the composer even if the card was never built; the follow-up
     * task is posted only while a view exists.
     */
    public final void hidePreview() {
        previewVisible = false;
        View view = previewPanel;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        setComposerLocked(false);
        StatusComposerBinding binding = this.binding;
        if (binding != null) {
            binding.composerBar.post(new AdapterUpdateTask(this, 6));
        }
    }

    /**
     * Truncates toward zero: 14 at density 2.625 is 36.75, giving 36 px.
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Acts only with a live view, so onPosted is skipped when the view is gone. Checks run in
     * order ok, needLogin, needPhone, needAvatar, then a generic failure, so a result with both
     * needPhone and needAvatar goes to the phone step.
     */
    public final void handleSendResult(TvPostResult result, Action2 onPosted) {
        if (binding != null) {
            boolean ok = result.ok;
            String error = result.error;
            if (ok) {
                String message = result.message;
                // A server message wins over the default text; onPosted runs before pollNewer, so
                // the caller's step finishes before the newer-comments fetch starts.
                showStatus(message == null ? "Posted!" : message, false);
                onPosted.invoke();
                pollNewer();
                return;
            }
            if (result.needLogin) {
                showStatus("Please sign in to comment.", true);
                Context context = requireContext();
                // Sign-in goes through TvHandleStartActivity after the error status is shown.
                startActivity(new Intent(context, TvHandleStartActivity.class));
                return;
            }
            if (!result.needPhone) {
                if (result.needAvatar) {
                    showStatus(error == null ? "Finish setting up your profile to chat and comment on Orbit Live." : error, true);
                    startActivity(ProfileEditIntents.createIntent(requireContext()));
                    return;
                }
                showStatus(error == null ? "Something went wrong \u2014 please try again." : error, true);
                return;
            }
            showStatus(error == null ? "Verify your phone number to comment." : error, true);
            // Phone verification opens the backend's /profile page only when hosted by
            // MainActivity; other hosts get just the status text.
            MainActivity activity = mainActivity();
            if (activity != null) {
                activity.showWeb(AppBackend.url() + "/profile");
            }
        }
    }

    /**
     * Needs a live view. The skeleton shows only when the list is empty, so reloading a filled
     * list keeps its rows visible; the fetch is given 0 as its starting value.
     */
    public final void loadComments() {
        Listing2 adapter = this.adapter;
        if (adapter == null) {
            Checks.throwUninitialized("adapter");
            throw null;
        }
        if (adapter.items.size() == 0) {
            binding.skeleton.root.setVisibility(View.VISIBLE);
        }
        FeedActionHandler onLoaded = new FeedActionHandler(this, 11);
        TvApi.executor.execute(new CommentFetch(0L, onLoaded, 1));
    }

    /**
     * Returns null for any host other than MainActivity, and callers check before use.
     */
    public final MainActivity mainActivity() {
        BaseActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            return (MainActivity) activity;
        }
        return null;
    }

    /**
     * Ignored while sending or while the preview is already up. Validation uses composerText, so
     * text made only of spaces counts as empty and is rejected without a photo, while a photo
     * alone passes.
     */
    public final void openPreview() {
        if (!sending && !previewVisible) {
            String text = composerText();
            if (photoUri == null && text.length() == 0) {
                showStatus("Type a comment first.", true);
                return;
            }
            int length = text.length();
            int maxLength = ComposerHost.maxCommentLength;
            // Over-limit text is refused with a status message built from the limit and the
            // current length, and the card is not opened.
            if (length > maxLength) {
                int currentLength = text.length();
                int maxLength1 = ComposerHost.maxCommentLength;
                showStatus(StringUtils.buildNumericString(maxLength, currentLength, "Shorten your comment to ", " characters (", "/")
                        .append(maxLength1).append(").").toString(), true);
                return;
            }
            // The card is built once and reused; it is inserted at index 1 of the composer bar,
            // after whatever child is first at that moment.
            View view = previewPanel;
            if (view == null) {
                // Build the preview card lazily on first use
                Context context = requireContext();
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                GradientDrawable drawable = StringHelpers.paddedBackground(layout, dp(14), dp(14), dp(14), dp(14));
                drawable.setColor(-14872269);
                drawable.setCornerRadius(dp(22));
                drawable.setStroke(dp(1), 452984831);
                layout.setBackground(drawable);
                layout.setElevation(dp(8));
                layout.setVisibility(View.GONE);
                layout.setClickable(true);
                LinearLayout headerRow = new LinearLayout(context);
                headerRow.setOrientation(LinearLayout.HORIZONTAL);
                headerRow.setGravity(Gravity.CENTER_VERTICAL);
                ImageView icon = new ImageView(context);
                icon.setImageResource(R.drawable.ic_nav_broadcast);
                icon.setColorFilter(context.getColor(R.color.dranotix_accent));
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(dp(16), dp(16));
                params.setMarginEnd(dp(6));
                headerRow.addView(icon, params);
                TextView title = new TextView(context);
                title.setText("Preview your TV message");
                title.setTextSize(15.0F);
                title.setTypeface(FontDefaults.bold);
                title.setTextColor(-1);
                headerRow.addView(title, new LinearLayout.LayoutParams(0, -2, 1.0F));
                TextView counter = new TextView(context);
                counter.setTextSize(11.5F);
                counter.setTypeface(FontDefaults.medium);
                counter.setFontFeatureSettings("tnum");
                counter.setTextColor(context.getColor(R.color.ds_text_secondary));
                previewCounter = counter;
                headerRow.addView(counter);
                layout.addView(headerRow);
                LayoutInflater inflater = LayoutInflater.from(context);
                // Reuses the comment row layout for the preview and hides four of its action
                // views, leaving only the parts renderPreview fills in.
                CommentItemBinding row = CommentItemBinding.inflate(inflater, layout);
                ((ImageView) row.repostCount).setVisibility(View.GONE);
                ((ImageView) row.likeButton).setVisibility(View.GONE);
                ((LinearLayout) row.shareButton).setVisibility(View.GONE);
                ((TextView) row.repostButton).setVisibility(View.GONE);
                previewRow = row;
                LinearLayout rowRoot = (LinearLayout) row.root;
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-1, -2);
                params1.topMargin = dp(10);
                layout.addView(rowRoot, params1);
                TextView hint = new TextView(context);
                hint.setTextSize(12.5F);
                hint.setTextColor(context.getColor(R.color.ds_text_secondary));
                previewHint = hint;
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -2);
                params2.topMargin = dp(10);
                layout.addView(hint, params2);
                LinearLayout buttons = new LinearLayout(context);
                buttons.setOrientation(LinearLayout.HORIZONTAL);
                TextView edit = new TextView(context);
                edit.setText("Edit");
                edit.setTextSize(15.5F);
                edit.setTypeface(FontDefaults.medium);
                edit.setGravity(Gravity.CENTER);
                edit.setTextColor(-1);
                edit.setBackgroundResource(R.drawable.bg_pill_outline);
                // The Edit and Send buttons route to ChatClickListener with codes 7 and 8.
                edit.setOnClickListener(new ChatClickListener(this, 7));
                previewEditButton = edit;
                ViewGroup.MarginLayoutParams params3 = new LinearLayout.LayoutParams(0, dp(46), 1.0F);
                params3.setMarginEnd(dp(10));
                buttons.addView(edit, params3);
                FrameLayout send = new FrameLayout(context);
                send.setBackgroundResource(R.drawable.bg_ds_gradient_pill);
                send.setContentDescription("Send to TV");
                send.setOnClickListener(new ChatClickListener(this, 8));
                LinearLayout sendContent = new LinearLayout(context);
                sendContent.setOrientation(LinearLayout.HORIZONTAL);
                sendContent.setGravity(Gravity.CENTER);
                ProgressBar bar = new ProgressBar(context);
                bar.setIndeterminateTintList(ColorStateList.valueOf(-1));
                // The spinner stays hidden until setSending(true) shows it.
                bar.setVisibility(View.GONE);
                previewSendProgress = bar;
                ViewGroup.MarginLayoutParams params4 = new LinearLayout.LayoutParams(dp(18), dp(18));
                params4.setMarginEnd(dp(8));
                sendContent.addView(bar, params4);
                TextView sendLabel = new TextView(context);
                sendLabel.setText("Send to TV");
                sendLabel.setTextSize(15.5F);
                sendLabel.setTypeface(FontDefaults.bold);
                sendLabel.setTextColor(-1);
                previewSendLabel = sendLabel;
                sendContent.addView(sendLabel);
                send.addView(sendContent, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
                previewSendButton = send;
                buttons.addView(send, new LinearLayout.LayoutParams(0, dp(46), 1.0F));
                LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(-1, -2);
                params5.topMargin = dp(12);
                layout.addView(buttons, params5);
                ViewGroup composerBar = binding.composerBar;
                LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(-1, -2);
                params6.bottomMargin = dp(10);
                composerBar.addView(layout, 1, params6);
                previewPanel = layout;
                view = layout;
            }
            // Before the card appears, the input loses focus and the keyboard, emoji panel and
            // mention list are closed, so none of them stays open beside it.
            binding.commentInput.clearFocus();
            Object systemService = requireContext().getSystemService("input_method");
            InputMethodManager manager;
            if (systemService instanceof InputMethodManager) {
                manager = (InputMethodManager) systemService;
            } else {
                manager = null;
            }
            if (manager != null) {
                manager.hideSoftInputFromWindow(binding.commentInput.getWindowToken(), 0);
            }
            closeEmojiPanel();
            SearchSuggestionsController mentionController = this.mentionController;
            if (mentionController != null) {
                mentionController.hide();
            }
            // The flag is set first; renderPreview then reads the current text, and
            // setComposerLocked disables the input and its buttons while the card is up.
            previewVisible = true;
            renderPreview(null);
            setComposerLocked(true);
            view.setVisibility(View.VISIBLE);
            // Fades in over 200 ms while rising 24 dp into place.
            view.setAlpha(0.0F);
            view.setTranslationY(dp(24));
            view.animate().alpha(1.0F).translationY(0.0F).setDuration(200L).start();
            binding.composerBar.post(new AdapterUpdateTask(this, 3));
        }
    }

    /**
     * Success closes the card; failure keeps it up and shows the message, or a default, in the
     * hint. Sending state is not reset here, so renderPreview keeps Sending… until
     * setSending(false) runs.
     */
    public final void onPreviewSendResult(String message, boolean ok) {
        if (binding == null) {
            return;
        }
        if (ok) {
            hidePreview();
            return;
        }
        renderPreview(message == null ? "Couldn't send that \u2014 try again." : message);
    }

    /**
     * Optimistic toggle: tapping the current vote clears it and any other tap sets it, so like
     * then like gives null and like then dislike gives dislike. The request still carries the
     * tapped type. Taps are blocked while voting is true, and sessionId must already be set by
     * onViewCreated.
     */
    public final void vote(String type) {
        if (voting) {
            return;
        }
        voting = true;
        setMyVote(Intrinsics.areEqual(myVote, type) ? null : type);
        String sessionId = this.sessionId;
        if (sessionId == null) {
            Checks.throwUninitialized("sid");
            throw null;
        }
        FeedActionHandler onVoted = new FeedActionHandler(this, 10);
        TvApi.executor.execute(new ApiTask(3, onVoted, sessionId, type));
    }

    /**
     * Opens a user sheet only when hasAtMention is true and the activity is live; the author name
     * loses a leading @ before it is passed.
     */
    public final void openProfile(TvComment comment) {
        if (comment.hasAtMention()) {
            Activity activity = getActivity();
            if (activity != null && isAdded() && !activity.isFinishing()) {
                String author = Strings.removePrefix(comment.authorName, "@");
                Long id = comment.commentId;
                String avatar = comment.avatarUrl;
                StickerPanelActions onClosed = new StickerPanelActions(this, 3);
                UserSheet.show(activity, author, new CommentId(id), avatar, onClosed);
            }
        }
    }

    /**
     * Hidden at zero; 1 to 98 show the number itself, and 99 or more show 99+.
     */
    public final void updateMentionBadge() {
        TextView mentionBadge = this.mentionBadge;
        if (mentionBadge == null) {
            return;
        }
        mentionBadge.setVisibility(this.mentionCount > 0 ? View.VISIBLE : View.GONE);
        int mentionCount = this.mentionCount;
        mentionBadge.setText(mentionCount >= 99 ? "99+" : String.valueOf(mentionCount));
    }

    /**
     * Only fades the button, to 0.45 or 1 over 120 ms; it stays clickable, which is why
     * openPreview repeats the empty check.
     */
    public final void updateSendButton() {
        StatusComposerBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        boolean hasContent = composerText().length() > 0 || photoUri != null;
        binding.sendBtn.animate().alpha(hasContent ? 1.0F : 0.45F).setDuration(120L).start();
    }

    /**
     * Needs a live view and no load in flight; loadingOlder stays set after this call, so later
     * calls return until it is cleared.
     */
    public final void loadOlder() {
        if (!loadingOlder && binding != null) {
            loadingOlder = true;
            LoadAction onLoaded = new LoadAction(this, 2);
            String id = viewerId;
            TvApi.executor.execute(new BackgroundTask(27, id, onLoaded));
        }
    }

    /**
     * Skips when no comment id is known yet, when the view is gone, or while fetchingNewer is set.
     * atBottom tells the callback whether the user was near the end: with 50 rows, last visible 48
     * counts and 47 does not; an empty list gives -1 against -2, which counts.
     */
    public final void pollNewer() {
        if (this.newestId > 0L) {
            StatusComposerBinding binding = this.binding;
            if (binding != null && !fetchingNewer) {
                RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
                // The cast holds because onViewCreated installs a LinearLayoutManager on this
                // list.
                int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                Listing2 adapter = this.adapter;
                if (adapter == null) {
                    Checks.throwUninitialized("adapter");
                    throw null;
                }
                boolean atBottom = lastVisible >= adapter.items.size() - 2;
                long since = this.newestId;
                NewerCommentsCallback callback = new NewerCommentsCallback(this, atBottom, since);
                TvApi.executor.execute(new CommentFetch(since, callback, 1));
                return;
            }
        }
    }

    /**
     * Sends the reaction for the comment's id; the callback is built with the comment so the
     * result can be tied to it.
     */
    public final void sendReaction(TvComment comment, String reaction) {
        long id = comment.commentId;
        CommentCallback callback = new CommentCallback(this, comment, 0);
        TvApi.executor.execute(new BackgroundTask2(10, id, callback, reaction));
    }

    /**
     * Locking dims the input's parent capsule and the reply bar to 0.45 and disables the input,
     * emoji, photo, send and photo-remove controls; unlocking restores alpha 1 and enables all
     * five.
     */
    public final void setComposerLocked(boolean locked) {
        StatusComposerBinding binding = this.binding;
        if (binding != null) {
            View input = binding.commentInput;
            ViewParent parent = input.getParent();
            View capsule;
            if (parent instanceof View) {
                capsule = (View) parent;
            } else {
                capsule = null;
            }
            float alpha = 1.0F;
            if (capsule != null) {
                capsule.setAlpha(locked ? 0.45F : 1.0F);
            }
            for (View control : java.util.Arrays.asList(new View[]{input, binding.emojiBtn, binding.photoAttachBtn,
                    binding.sendBtn, binding.photoRemoveBtn})) {
                control.setEnabled(!locked);
            }
            View replyBar = this.replyBar;
            if (replyBar != null) {
                replyBar.setAlpha(locked ? 0.45F : alpha);
            }
        }
    }

    /**
     * The composer send button stays disabled while sending or while the preview is up; INVISIBLE
     * rather than GONE keeps its space so the spinner appears in place. Preview buttons follow
     * only sending. The Sending… label is set when sending starts and left unchanged when it
     * stops.
     */
    public final void setSending(boolean sending) {
        this.sending = sending;
        StatusComposerBinding binding = this.binding;
        if (binding != null) {
            View sendButton = binding.sendBtn;
            int visible = View.VISIBLE;
            sendButton.setEnabled(!sending && !previewVisible);
            this.binding.sendBtn.setVisibility(sending ? View.INVISIBLE : View.VISIBLE);
            this.binding.sendProgress.setVisibility(sending ? View.VISIBLE : View.GONE);
            View previewSendButton = this.previewSendButton;
            if (previewSendButton != null) {
                previewSendButton.setEnabled(!sending);
            }
            View previewSendButton1 = this.previewSendButton;
            if (previewSendButton1 != null) {
                previewSendButton1.setAlpha(sending ? 0.7F : 1.0F);
            }
            TextView previewEditButton = this.previewEditButton;
            if (previewEditButton != null) {
                previewEditButton.setEnabled(!sending);
            }
            View previewSendProgress = this.previewSendProgress;
            if (previewSendProgress != null) {
                previewSendProgress.setVisibility(!sending ? View.GONE : visible);
            }
            if (sending) {
                TextView previewSendLabel = this.previewSendLabel;
                if (previewSendLabel != null) {
                    previewSendLabel.setText("Sending\u2026");
                }
            }
        }
    }

    /**
     * Builds actions in a fixed order: Reply, Send a gift when allowed, React, Copy when the body
     * has non-blank text, and View author when hasAtMention is true. Nothing shows when the
     * fragment is detached or the activity is finishing.
     */
    public final void showCommentActions(TvComment comment) {
        BaseActivity activity = getActivity();
        if (activity != null && isAdded() && !activity.isFinishing()) {
            ArrayList list = new ArrayList<>();
            list.add(new ActionSheetItem(R.drawable.ic_reply, "Reply", false, new CommentActionClick(this, comment, 0)));
            boolean fromUser = comment.hasAtMention();
            String author = comment.authorName;
            // Gifts are offered only for user comments that are not gift announcements.
            if (fromUser && !comment.isGift()) {
                String handle = this.handle;
                String ownHandle;
                if (handle != null) {
                    ownHandle = Strings.trim(Strings.removePrefix(handle, "@")).toString();
                } else {
                    ownHandle = null;
                }
                // No gifts to yourself
                if (ownHandle == null || ownHandle.length() == 0 || !Strings.removePrefix(author, "@").equalsIgnoreCase(ownHandle)) {
                    list.add(new ActionSheetItem(R.drawable.ic_live_gift, "Send a gift", false, new CommentActionClick(this, comment, 1)));
                }
            }
            list.add(new ActionSheetItem(R.drawable.ic_react, "React", false, new TaskSwitch(activity, this, comment, 25)));
            String text = comment.body;
            if (text != null && !Strings.isBlank(text)) {
                list.add(new ActionSheetItem(R.drawable.ic_copy, "Copy", false, new CommentActionCallable(activity, comment, 0)));
            }
            if (comment.hasAtMention()) {
                list.add(new ActionSheetItem(R.drawable.ic_eye_off, StringHelpers.concat("View ", author), false,
                        new CommentActionCallable(activity, comment, 1)));
            }
            BottomSheets.show(activity, list, null);
        }
    }

    /**
     * Needs a live view; error text uses compose_error and success text tv_vote_like as its
     * colour.
     */
    public final void showStatus(String message, boolean isError) {
        StatusComposerBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        binding.composeStatus.setText(message);
        this.binding.composeStatus.setTextColor(requireContext().getColor(isError ? R.color.compose_error : R.color.tv_vote_like));
        this.binding.composeStatus.setVisibility(View.VISIBLE);
        // Each call schedules its own AdapterUpdateTask 4 s later. Nothing cancels a previously
        // scheduled one.
        this.binding.composeStatus.postDelayed(new AdapterUpdateTask(this, 1), 4000L);
    }

    /**
     * The target is stored even without a view. The reply bar is built once, inserted at index 0
     * so it sits above the preview card if present, and reused; its label is found by tag each
     * time.
     */
    public final void startReply(TvComment replyTarget) {
        this.replyTarget = replyTarget;
        StatusComposerBinding binding = this.binding;
        if (binding != null) {
            View input = binding.commentInput;
            if (this.replyBar == null) {
                Context context = requireContext();
                float density = getResources().getDisplayMetrics().density;
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setGravity(Gravity.CENTER_VERTICAL);
                int sidePadding = (int) (2.0F * density);
                int smallPadding = (int) (6.0F * density);
                layout.setPadding(sidePadding, (int) (8.0F * density), sidePadding, smallPadding);
                TextView label = new TextView(context);
                label.setTag("replyText");
                label.setTextSize(12.0F);
                label.setTextColor(context.getColor(R.color.ds_text_secondary));
                label.setMaxLines(2);
                label.setEllipsize(TextUtils.TruncateAt.END);
                layout.addView(label, new LinearLayout.LayoutParams(0, -2, 1.0F));
                TextView close = new TextView(context);
                close.setText("\u2715");
                close.setTextSize(12.0F);
                close.setTypeface(FontDefaults.medium);
                close.setTextColor(context.getColor(R.color.ds_text_muted));
                close.setPadding((int) (14.0F * density), smallPadding, smallPadding, smallPadding);
                close.setOnClickListener(new ChatClickListener(this, 4));
                layout.addView(close);
                binding.composerBar.addView(layout, 0);
                this.replyBar = layout;
            }
            View replyBar = this.replyBar;
            if (replyBar != null) {
                replyBar.setVisibility(View.VISIBLE);
            }
            View replyBar1 = this.replyBar;
            if (replyBar1 != null) {
                TextView label = (TextView) replyBar1.findViewWithTag("replyText");
                if (label != null) {
                    String author = replyTarget.authorName;
                    String text = replyTarget.body;
                    // The label reads the author followed by the body, and a null body is shown as
                    // a fixed symbol instead.
                    label.setText("Replying to " + author + ": " + (text == null ? "\ud83d\udcf7" : text));
                }
            }
            // Focuses the input and asks for the keyboard so the reply can be typed at once.
            input.requestFocus();
            Object systemService = requireContext().getSystemService("input_method");
            InputMethodManager manager;
            if (systemService instanceof InputMethodManager) {
                manager = (InputMethodManager) systemService;
            } else {
                manager = null;
            }
            if (manager != null) {
                manager.showSoftInput(input, 1);
            }
        }
    }

    /**
     * Never returns null: no view or no text gives empty. For example, two spaces, hi, a newline,
     * three spaces and there becomes hi there, length 8.
     */
    public final String composerText() {
        StatusComposerBinding binding = this.binding;
        Editable text;
        String raw;
        if (binding == null || (text = binding.commentInput.getText()) == null || (raw = text.toString()) == null) {
            raw = "";
        }
        // Collapse any whitespace run into a single space
        Pattern pattern = Pattern.compile("\\s+");
        String collapsed = pattern.matcher(raw).replaceAll(" ");
        return Strings.trim(collapsed).toString();
    }

    /**
     * Refreshes the send button and the counter. The counter is created once at composeStatus's
     * index, so it sits just above it; if composeStatus is not a direct child, index -1 appends it
     * at the end. With a limit of 120 it shows from 91 characters and turns red above 120.
     */
    public final void updateCharCounter() {
        StatusComposerBinding binding = this.binding;
        if (binding != null) {
            updateSendButton();
            int length = composerText().length();
            TextView charCounter = this.charCounter;
            int hidden = View.GONE;
            if (charCounter == null) {
                TextView view = new TextView(requireContext());
                view.setTextSize(11.0F);
                view.setTypeface(FontDefaults.medium);
                view.setFontFeatureSettings("tnum");
                view.setGravity(Gravity.END);
                view.setVisibility(View.GONE);
                this.charCounter = view;
                ViewGroup composerBar = binding.composerBar;
                int indexOfChild = composerBar.indexOfChild(binding.composeStatus);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                params.topMargin = dp(4);
                params.setMarginEnd(dp(56));
                composerBar.addView(view, indexOfChild, params);
            }
            // Counter shows only in the last 30 characters before the limit
            View counter = this.charCounter;
            if (counter != null) {
                counter.setVisibility(length > maxCommentLength - 30 ? View.VISIBLE : hidden);
            }
            TextView counter1 = this.charCounter;
            if (counter1 != null) {
                counter1.setText(length + "/" + maxCommentLength);
            }
            TextView counter2 = this.charCounter;
            if (counter2 != null) {
                counter2.setTextColor(requireContext().getColor(length > maxCommentLength ? R.color.compose_error : R.color.ds_text_secondary));
            }
        }
    }

    /**
     * Bottom padding is the composer height plus its bottom margin plus listExtraPadding, for
     * example 300 + 218 + 44 = 562 px. getHeight is 0 until the bar has been laid out, so an early
     * call leaves only margin and extra space.
     */
    public final void updateListPadding() {
        StatusComposerBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = binding.composerBar.getLayoutParams();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
        View list = this.binding.recyclerView;
        int bottomMargin = params.bottomMargin;
        int bottomPadding = this.binding.composerBar.getHeight() + bottomMargin + listExtraPadding;
        list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), bottomPadding);
    }

    /**
     * Finds each required view in a fixed order, recording the id being searched in missingId so
     * the error names the first absent one. Views inside the now-playing header use
     * headerMissingId and that header's resources. Only when every view is found is binding built
     * and the root returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.fragment_tv, group, false);
        int missingId = R.id.bottomNav;
        View bottomNavView = MediaUtils2.findViewByIdRecursive(view, R.id.bottomNav);
        if (bottomNavView != null) {
            BottomNavBinding bottomNav = BottomNavBinding.bind(bottomNavView);
            missingId = R.id.composerBar;
            LinearLayout composerBar = (LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.composerBar);
            if (composerBar != null) {
                missingId = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) MediaUtils2.findViewByIdRecursive(view, R.id.recyclerView);
                if (recyclerView != null) {
                    missingId = R.id.swipeRefresh;
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) MediaUtils2.findViewByIdRecursive(view, R.id.swipeRefresh);
                    if (swipeRefresh != null) {
                        missingId = R.id.topBar;
                        View topBarView = MediaUtils2.findViewByIdRecursive(view, R.id.topBar);
                        if (topBarView != null) {
                            TopbarBinding topBar = TopbarBinding.bind(topBarView);
                            missingId = R.id.tvAudioBuffering;
                            ProgressBar audioBuffering = (ProgressBar) MediaUtils2.findViewByIdRecursive(view, R.id.tvAudioBuffering);
                            if (audioBuffering != null) {
                                missingId = R.id.tvAudioToggle;
                                ImageButton audioToggle = (ImageButton) MediaUtils2.findViewByIdRecursive(view, R.id.tvAudioToggle);
                                if (audioToggle != null) {
                                    missingId = R.id.tvCommentInput;
                                    EditText commentInput = (EditText) MediaUtils2.findViewByIdRecursive(view, R.id.tvCommentInput);
                                    if (commentInput != null) {
                                        missingId = R.id.tvComposeStatus;
                                        TextView composeStatus = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.tvComposeStatus);
                                        if (composeStatus != null) {
                                            missingId = R.id.tvEmojiBtn;
                                            ImageButton emojiBtn = (ImageButton) MediaUtils2.findViewByIdRecursive(view, R.id.tvEmojiBtn);
                                            if (emojiBtn != null) {
                                                missingId = R.id.tvEmptyText;
                                                TextView emptyText = (TextView) MediaUtils2.findViewByIdRecursive(view, R.id.tvEmptyText);
                                                if (emptyText != null) {
                                                    missingId = R.id.tvHeaderBlock;
                                                    // tvHeaderBlock must exist but is not kept in the
                                                    // binding.
                                                    if ((LinearLayout) MediaUtils2.findViewByIdRecursive(view, R.id.tvHeaderBlock) != null) {
                                                        missingId = R.id.tvInputCapsule;
                                                        LinearLayout inputCapsule = (LinearLayout) MediaUtils2.findViewByIdRecursive(view,
                                                                R.id.tvInputCapsule);
                                                        if (inputCapsule != null) {
                                                            missingId = R.id.tvKeyboardPanel;
                                                            FrameLayout keyboardPanel = (FrameLayout) MediaUtils2.findViewByIdRecursive(view,
                                                                    R.id.tvKeyboardPanel);
                                                            if (keyboardPanel != null) {
                                                                missingId = R.id.tvMentionSuggestions;
                                                                RecyclerView mentionSuggestions = (RecyclerView) MediaUtils2.findViewByIdRecursive(view,
                                                                        R.id.tvMentionSuggestions);
                                                                if (mentionSuggestions != null) {
                                                                    missingId = R.id.tvNowHeader;
                                                                    View nowHeaderView = MediaUtils2.findViewByIdRecursive(view, R.id.tvNowHeader);
                                                                    if (nowHeaderView != null) {
                                                                        int headerMissingId = R.id.nowPlayingDislikes;
                                                                        TextView dislikes = (TextView) MediaUtils2.findViewByIdRecursive(nowHeaderView,
                                                                                R.id.nowPlayingDislikes);
                                                                        if (dislikes != null) {
                                                                            headerMissingId = R.id.nowPlayingEqBar1;
                                                                            View eqBar1 = MediaUtils2.findViewByIdRecursive(nowHeaderView, R.id.nowPlayingEqBar1);
                                                                            if (eqBar1 != null) {
                                                                                headerMissingId = R.id.nowPlayingEqBar2;
                                                                                View eqBar2 = MediaUtils2.findViewByIdRecursive(nowHeaderView,
                                                                                        R.id.nowPlayingEqBar2);
                                                                                if (eqBar2 != null) {
                                                                                    headerMissingId = R.id.nowPlayingEqBar3;
                                                                                    View eqBar3 = MediaUtils2.findViewByIdRecursive(nowHeaderView,
                                                                                            R.id.nowPlayingEqBar3);
                                                                                    if (eqBar3 != null) {
                                                                                        headerMissingId = R.id.nowPlayingLabel;
                                                                                        TextView label = (TextView) MediaUtils2.findViewByIdRecursive(nowHeaderView,
                                                                                                R.id.nowPlayingLabel);
                                                                                        if (label != null) {
                                                                                            headerMissingId = R.id.nowPlayingLikes;
                                                                                            TextView likes = (TextView) MediaUtils2.findViewByIdRecursive(nowHeaderView,
                                                                                                    R.id.nowPlayingLikes);
                                                                                            if (likes != null) {
                                                                                                headerMissingId = R.id.nowPlayingTitle;
                                                                                                TextView title = (TextView) MediaUtils2.findViewByIdRecursive(nowHeaderView,
                                                                                                        R.id.nowPlayingTitle);
                                                                                                if (title != null) {
                                                                                                headerMissingId = R.id.nowPlayingTitleScroll;
                                                                                                HorizontalScrollView titleScroll = (HorizontalScrollView) MediaUtils2.findViewByIdRecursive(nowHeaderView,
                                                                                                        R.id.nowPlayingTitleScroll);
                                                                                                if (titleScroll != null) {
                                                                                                NowPlayingBinding nowHeader = new NowPlayingBinding((LinearLayout) nowHeaderView, dislikes,
                                                                                                        eqBar1, eqBar2, eqBar3, label, likes,
                                                                                                        title, titleScroll);
                                                                                                missingId = R.id.tvPhotoAttachBtn;
                                                                                                ImageButton photoAttachBtn = (ImageButton) MediaUtils2.findViewByIdRecursive(view,
                                                                                                        R.id.tvPhotoAttachBtn);
                                                                                                if (photoAttachBtn != null) {
                                                                                                missingId = R.id.tvPhotoPreviewFrame;
                                                                                                FrameLayout photoPreviewFrame = (FrameLayout) MediaUtils2.findViewByIdRecursive(view,
                                                                                                        R.id.tvPhotoPreviewFrame);
                                                                                                if (photoPreviewFrame != null) {
                                                                                                missingId = R.id.tvPhotoPreviewImage;
                                                                                                ImageView photoPreviewImage = (ImageView) MediaUtils2.findViewByIdRecursive(view,
                                                                                                        R.id.tvPhotoPreviewImage);
                                                                                                if (photoPreviewImage != null) {
                                                                                                missingId = R.id.tvPhotoRemoveBtn;
                                                                                                ImageButton photoRemoveBtn = (ImageButton) MediaUtils2.findViewByIdRecursive(view,
                                                                                                        R.id.tvPhotoRemoveBtn);
                                                                                                if (photoRemoveBtn != null) {
                                                                                                missingId = R.id.tvReception;
                                                                                                ReceptionWavesView reception = (ReceptionWavesView) MediaUtils2.findViewByIdRecursive(view,
                                                                                                        R.id.tvReception);
                                                                                                if (reception != null) {
                                                                                                missingId = R.id.tvSendBtn;
                                                                                                ImageButton sendBtn = (ImageButton) MediaUtils2.findViewByIdRecursive(view,
                                                                                                        R.id.tvSendBtn);
                                                                                                if (sendBtn != null) {
                                                                                                missingId = R.id.tvSendProgress;
                                                                                                ProgressBar sendProgress = (ProgressBar) MediaUtils2.findViewByIdRecursive(view,
                                                                                                        R.id.tvSendProgress);
                                                                                                if (sendProgress != null) {
                                                                                                missingId = R.id.tvSkeletonInclude;
                                                                                                View skeletonView = MediaUtils2.findViewByIdRecursive(view,
                                                                                                        R.id.tvSkeletonInclude);
                                                                                                if (skeletonView != null) {
                                                                                                // The skeleton include's root must be a
                                                                                                // LinearLayout; it is wrapped in LayoutHolder2.
                                                                                                LinearLayout skeletonRoot = (LinearLayout) skeletonView;
                                                                                                LayoutHolder2 skeleton = new LayoutHolder2(skeletonRoot);
                                                                                                missingId = R.id.tvVoteDislike;
                                                                                                ImageButton voteDislike = (ImageButton) MediaUtils2.findViewByIdRecursive(view,
                                                                                                        R.id.tvVoteDislike);
                                                                                                if (voteDislike != null) {
                                                                                                missingId = R.id.tvVoteLike;
                                                                                                ImageButton voteLike = (ImageButton) MediaUtils2.findViewByIdRecursive(view,
                                                                                                        R.id.tvVoteLike);
                                                                                                if (voteLike != null) {
                                                                                                FrameLayout root;
                                                                                                // binding is assigned here, before any other method
                                                                                                // reads views through it.
                                                                                                binding = new StatusComposerBinding(root = (FrameLayout) view, bottomNav,
                                                                                                        composerBar, recyclerView, swipeRefresh, topBar, audioBuffering, audioToggle,
                                                                                                        commentInput, composeStatus, emojiBtn, emptyText, inputCapsule,
                                                                                                        keyboardPanel, mentionSuggestions, nowHeader, photoAttachBtn, photoPreviewFrame,
                                                                                                        photoPreviewImage, photoRemoveBtn, reception, sendBtn, sendProgress,
                                                                                                        skeleton, voteDislike, voteLike);
                                                                                                return root;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                // Reached when a view after the header was absent;
                                                                                                // the call reports its resource name and the method
                                                                                                // returns null.
                                                                                                Failures.nullPointer("Missing required view with ID: "
                                                                                                        .concat(view.getResources()
                                                                                                        .getResourceName(missingId)));
                                                                                                return null;
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // Reached when a view inside the now-playing header
                                                                        // was absent; the name comes from the header's own
                                                                        // resources.
                                                                        Failures.nullPointer("Missing required view with ID: "
                                                                                .concat(nowHeaderView.getResources()
                                                                                .getResourceName(headerMissingId)));
                                                                        return null;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        Failures.nullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Requires chrome from onViewCreated, otherwise it throws. Stops the chrome's header animator,
     * drops the per-view pieces, and clears binding last so callbacks arriving afterwards hit the
     * null checks. State such as photoUri, handle, myVote and mentionCount is left as it was.
     */
    @Override
    public final void onDestroyView() {
        ChromeController chrome = this.chrome;
        if (chrome == null) {
            Checks.throwUninitialized("chrome");
            throw null;
        }
        NowPlayingAnimator animator = (NowPlayingAnimator) chrome.headerAnimator;
        animator.stop();
        animator.running = false;
        // The preview card, reply bar and counter belong to this view, so a new view builds its
        // own.
        previewVisible = false;
        previewPanel = null;
        previewRow = null;
        previewCounter = null;
        previewHint = null;
        previewEditButton = null;
        previewSendButton = null;
        previewSendLabel = null;
        previewSendProgress = null;
        replyBar = null;
        charCounter = null;
        binding = null;
    }
}
