package com.dranotix.dranotix.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.meetup.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.Action2;
import unnamed.ActivityClickListener;
import unnamed.ApiClient;
import unnamed.ApiTask;
import unnamed.AppBackend;
import unnamed.BaseActivity;
import unnamed.BottomNavBinding;
import unnamed.ChatApi;
import unnamed.FeedApi;
import unnamed.OnlineStatusTask;
import unnamed.StatusApi;
import unnamed.FeedPost;
import unnamed.ImmersivePost;
import unnamed.MeetupApi;
import unnamed.MeetupApiTask;
import unnamed.PostActionListener;
import unnamed.PostUi;
import unnamed.ProfileTabsBinder;
import unnamed.ResultAction;
import unnamed.ShareHelper;
import unnamed.ImageLoaders;
import unnamed.ImageRequestBuilder;
import unnamed.PageParser2;
import unnamed.PostListPage;
import unnamed.ProfileHeaderBinding;
import unnamed.SwitchingConsumer;
import unnamed.PostFeedAdapter;
import unnamed.ProfileDetails;
import unnamed.ProfileScreenBinding;
import unnamed.ProfileTab;
import unnamed.SuggestedPeopleAdapter;
import unnamed.ProfileMenuListener;
import unnamed.ProfilePost;
import unnamed.ProfileEventHandler;
import unnamed.ProfileTabsBinding;
import unnamed.ResultCallback9;
import unnamed.ScopedInsetsHandler;
import unnamed.ScrollListener;
import unnamed.TextFormatter;
import unnamed.TimelineActionHandler2;

/**
 * A user's profile: cover, photo, handle, bio, age, post/follower/following counts and their
 * posts, paged while scrolling (ProfileEventHandler shows each page, ScrollListener asks for the
 * next). Visitors follow and unfollow here; the owner opens the profile editor. The
 * handle comes in the "handle" extra. A gated viewer (no own photo yet, or out of free previews)
 * sees the gate instead.
 */
public final class ProfileActivity extends BaseActivity implements PostActionListener {
    public static final String TAG = "ProfileActivity";
    /** The extra holding the profile's handle. */
    public static final String EXTRA_KEY = "handle";
    /** Same as {@link #EXTRA_KEY}. */
    public static final String extraHandle = EXTRA_KEY;
    /** Same as {@link #EXTRA_KEY}. */
    public static final String EXTRA_USERNAME = EXTRA_KEY;
    /** A tab the main screen should show when it comes back, or null. */
    public static String pendingTab;
    /** Whether the viewer held a handle when a bar tab was picked (the main screen's Updates asks it). */
    public static boolean hasHandle;

    public String handle;
    public int userId;
    public boolean isOwner;
    public boolean loggedIn;
    public boolean isFollowing;
    public int followerCount;
    public boolean followInFlight;
    public boolean isBlocked;
    public String avatarUrl;
    /** The user's live stream now, or null. */
    public Long liveId;
    public boolean loadingPosts;
    public boolean hasMorePosts;
    /** The "before" cursor of the next page of posts; null when there is none. */
    public String nextCursor;

    /** Whether a chat start (the message button) is on its way. */
    public boolean startingChat;
    /** Whether the suggested people row has been fetched once. */
    public boolean suggestionsLoaded;
    public SuggestedPeopleAdapter suggestedAdapter;
    /** Follow state words, details sheet and avatar ring colour of the loaded profile. */
    public String followState;
    public ProfileDetails profileDetails;
    public String avatarHighlight;
    /** The post tab showing, the one whose list was loaded last, and that list's paging. */
    public ProfileTab currentTab = ProfileTab.POSTS;
    public ProfileTab loadedTab;
    public boolean tabLoading;
    public boolean tabHasMore;
    public String tabCursor;
    public boolean loadingMore;
    public PostFeedAdapter listAdapter;
    /** The screen's views, for the first commit's profile handlers. */
    public ProfileScreenBinding binding;

    public PostAdapter adapter;
    public RecyclerView recycler;
    public LinearLayout gate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        String h = getIntent().getStringExtra(EXTRA_KEY);
        this.handle = h == null ? "" : h.trim();
        if (this.handle.startsWith("@")) this.handle = this.handle.substring(1);
        if (this.handle.isEmpty()) {
            Toast.makeText(this, "Couldn't load this profile.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        this.gate = findViewById(R.id.profileGate);
        this.recycler = findViewById(R.id.profilePosts);
        this.binding = bind();
        ViewCompat.setOnApplyWindowInsetsListener(this.binding.root, new ScopedInsetsHandler(this, this.recycler.getPaddingBottom(), 13));
        ((TextView) findViewById(R.id.profileTitle)).setText("@" + this.handle);
        findViewById(R.id.profileBack).setOnClickListener(new ProfileMenuListener(this, 5));
        this.binding.iconButton.setOnClickListener(new ProfileMenuListener(this, 6));
        this.binding.bottomView.navView.setOnItemClick(new ProfileEventHandler(this, 9));
        // The owner's counts open their followers and following lists.
        ((View) this.binding.summary.secondaryText.getParent()).setOnClickListener(v -> openFollowers(false));
        ((View) this.binding.summary.countText.getParent()).setOnClickListener(v -> openFollowers(true));
        this.adapter = new PostAdapter();
        this.adapter.onClick = new ProfileEventHandler(this, 2);
        this.recycler.setLayoutManager(new GridLayoutManager(this, 1));
        this.recycler.setAdapter(this.adapter);
        this.recycler.addOnScrollListener(new ScrollListener(4, this));
        this.listAdapter = new PostFeedAdapter(this);
        ProfileTabsBinder.bindTabs(this.binding.tabs, Arrays.asList(ProfileTab.values()), new ProfileEventHandler(this, 5));
        ProfileTabsBinder.select(this.binding.tabs, this.currentTab);
        load();
    }

    @Override
    protected final void onRestart() {
        super.onRestart();
        // Back from the editor or the photo screen: show what changed.
        load();
    }

    /** The nav badges (unread chats, unseen statuses) and the user's presence, fresh on each return. */
    @Override
    protected final void onResume() {
        super.onResume();
        FeedApi.fetchAsync(new ProfileEventHandler(this, 11));
        StatusApi.submit(new ProfileEventHandler(this, 12));
        ChatApi.executor.execute(new OnlineStatusTask(0, new ProfileEventHandler(this, 13), Collections.singletonList(this.handle)));
    }

    /** Loads the first page of the profile; ProfileEventHandler kind 0 shows it. */
    public final void load() {
        ApiClient.EXECUTOR.execute(new ApiTask(1, new ProfileEventHandler(this, 0), this.handle, null));
    }

    /** The screen's views, for the first commit's profile handlers. */
    private ProfileScreenBinding bind() {
        ProfileScreenBinding b = new ProfileScreenBinding();
        b.root = findViewById(R.id.profileRoot);
        b.panel = findViewById(R.id.profileLoading);
        b.bottomView = BottomNavBinding.bind(findViewById(R.id.profileBottomNav));
        b.iconButton = findViewById(R.id.profileMenuBtn);
        b.tabs = ProfileTabsBinding.bind(findViewById(R.id.profileTabs));
        b.banner = findViewById(R.id.profileHero);
        b.photo = findViewById(R.id.profileCover);
        b.label = findViewById(R.id.profileCoverScrim);
        b.accessory = findViewById(R.id.profileHandleBadge);
        b.secondaryText = findViewById(R.id.profileHandle);
        b.statusView = findViewById(R.id.profilePresence);
        b.caption = findViewById(R.id.profileEmpty);
        b.recyclerView = this.recycler;
        ProfileHeaderBinding hb = new ProfileHeaderBinding();
        hb.root = findViewById(R.id.profileHeader);
        hb.photo = findViewById(R.id.profileAvatar);
        hb.initialText = findViewById(R.id.profileInitial);
        hb.summary = findViewById(R.id.profilePostCount);
        hb.secondaryText = findViewById(R.id.profileFollowerCount);
        hb.countText = findViewById(R.id.profileFollowingCount);
        hb.caption = findViewById(R.id.profileAge);
        hb.bodyText = findViewById(R.id.profileBio);
        hb.moreToggle = findViewById(R.id.profileBioMore);
        hb.banner = findViewById(R.id.profileGoLive);
        hb.statusView = findViewById(R.id.profileEditBtn);
        hb.visitorActions = findViewById(R.id.profileVisitorActions);
        hb.linkText = findViewById(R.id.profileFollowBtn);
        hb.bottomView = findViewById(R.id.profileMessageBtn);
        hb.panel = findViewById(R.id.profileShopBtn);
        hb.accessory = findViewById(R.id.profileOwnerShopBtn);
        hb.label = findViewById(R.id.profileOwnerShopLabel);
        hb.optionsButton = findViewById(R.id.profileSuggestBtn);
        hb.iconButton = findViewById(R.id.profileBioExpand);
        hb.suggestionsRow = findViewById(R.id.profileSuggestions);
        hb.suggestionsList = findViewById(R.id.profileSuggestionsList);
        b.summary = hb;
        return b;
    }

    private void openFollowers(boolean following) {
        if (this.isOwner) startActivity(new Intent(this, FollowersActivity.class).putExtra("following", following));
    }

    /** Shows the follow button and follower count as they are now. */
    public final void renderFollowState() {
        bindHeaderActions(this.binding.summary);
    }

    /**
     * Loads one page of a list tab (before the cursor; null = the first page) into the list
     * adapter. The owner's lists are the viewer's own (saved, reposts, tags, text); a visitor's
     * come from the profile's page with the tab named.
     */
    public final void loadTabPage(ProfileTab tab, String cursor) {
        this.tabLoading = true;
        Integer before = cursor != null ? Integer.valueOf(cursor) : null;
        if (before != null && this.listAdapter != null) {
            this.listAdapter.setHasFooter(true);
        }
        String path;
        if (this.isOwner) {
            path = tab == ProfileTab.SAVED ? "/meetup/saved" : tab == ProfileTab.REPOSTS ? "/meetup/mine/reposts"
                    : tab == ProfileTab.TAGS ? "/meetup/mine/tags" : "/meetup/mine/text";
            path = before != null ? path + "?before=" + before : path;
        } else {
            String h;
            try {
                h = URLEncoder.encode(this.handle, "UTF-8");
            } catch (java.io.UnsupportedEncodingException impossible) {
                throw new IllegalStateException(impossible);
            }
            path = "/meetup/" + h + "/api?tab=" + tab.name().toLowerCase(Locale.ROOT) + (before != null ? "&before=" + before : "");
        }
        String url = path;
        SwitchingConsumer done = new SwitchingConsumer(this, tab, before, 11);
        ApiClient.EXECUTOR.execute(() -> {
            JSONObject json = ApiClient.getJson(url);
            PostListPage page = json != null ? PageParser2.parsePage(json) : null;
            ApiClient.MAIN_HANDLER.post(() -> {
                this.tabLoading = false;
                done.invoke(page);
            });
        });
    }

    /** A tapped row of a list tab opens that tab's list in the post viewer at the row. */
    @Override
    public final void onPostTapped(FeedPost post) {
        openPostDetail(post, Math.max(0, this.listAdapter.items.indexOf(post)));
    }

    @Override
    public final void onPostMenuClick(FeedPost post, View anchor) {
        PostUi.showPostMenu(this, anchor, post, p -> {
            onPostTapped((FeedPost) p);
            return null;
        });
    }

    /** Shows the like at once; ResultAction (kind 2) puts it back when the server refuses. */
    @Override
    public final void toggleLike(FeedPost post, int position) {
        boolean liked = post.liked;
        int count = post.likeCount;
        post.liked = !liked;
        post.likeCount = count + (liked ? -1 : 1);
        this.listAdapter.notifyItemChanged(position);
        MeetupApi.likePost(post.id, new ResultAction(this, post, liked, count, position, 2));
    }

    @Override
    public final void openPostDetail(FeedPost post, int position) {
        ArrayList<ImmersivePost> posts = new ArrayList<>();
        for (Object o : this.listAdapter.items) {
            FeedPost p = (FeedPost) o;
            posts.add(new ImmersivePost(p.id, "post", p.handle, p.userId, p.ownerPhotoThumbUrl, p.ownerPhotoPos, p.photoThumbUrl,
                    p.photoFullUrl, p.photoFullUrls, p.isVideo, p.caption != null ? p.caption : p.body, p.kind, p.likeCount, p.liked,
                    p.commentCount, p.giftCount, p.views, p.createdAt, false, "active", p.followedByMe, p.isLocked, p.repostCount,
                    p.repostedByMe, p.poll));
        }
        startActivity(ShareHelper.buildImmersiveIntent(this, posts, position, null, null, 0, "meetup", this.loggedIn, 296));
    }

    /** Shows the post list for the posts tab and the list adapter for every other tab. */
    public final void applyTabAdapter() {
        RecyclerView list = this.binding != null ? this.binding.recyclerView : this.recycler;
        RecyclerView.Adapter wanted = this.currentTab == ProfileTab.POSTS ? this.adapter : this.listAdapter;
        if (list != null && wanted != null && list.getAdapter() != wanted) {
            list.setAdapter(wanted);
        }
    }

    /** Shows the visitor's follow button as the follow state now stands (the server's words when it sent some). */
    public final void bindHeaderActions(ProfileHeaderBinding header) {
        String words = this.isFollowing ? "Following" : this.followState != null ? this.followState : "Follow";
        header.linkText.setText(words);
        header.linkText.setEnabled(!this.followInFlight);
        header.secondaryText.setText(TextFormatter.formatCount(this.followerCount));
    }

    /** Blocks or unblocks the user off the main thread (MeetupApiTask 0, 2); TimelineActionHandler2 kind 5 shows the answer. */
    public final void setBlocked(int userId, boolean blocked) {
        ApiClient.EXECUTOR.execute(new MeetupApiTask(userId, blocked ? 0 : 2, new TimelineActionHandler2(5, this, blocked)::invoke));
    }

    /** Shows a gate in place of the profile, its button running the action that lifts it. */
    public final void showGate(String title, String body, String button, Action2 action) {
        showGate(title, body, button, new ActivityClickListener(18, action));
    }

    /** Shows the gate in place of the profile, {@code onButton} answering its button. */
    private void showGate(String title, String body, String button, View.OnClickListener onButton) {
        this.binding.summary.root.setVisibility(View.GONE);
        this.recycler.setVisibility(View.GONE);
        this.gate.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.profileGateTitle)).setText(title);
        ((TextView) findViewById(R.id.profileGateBody)).setText(body);
        Button b = findViewById(R.id.profileGateBtn);
        b.setText(button);
        b.setOnClickListener(onButton);
    }

    /** A server path made a full URL; full URLs and null stay as they are. */
    public static String absolute(String src) {
        if (src == null || src.isEmpty()) return null;
        return src.startsWith("http://") || src.startsWith("https://") ? src : AppBackend.url() + src;
    }

    /** The profile's posts: caption, thumbnail and counts. */
    public static final class PostAdapter extends RecyclerView.Adapter<PostAdapter.Holder> {
        public final ArrayList<ProfilePost> posts = new ArrayList<>();
        /** Same list as {@link #posts}. */
        public final ArrayList<ProfilePost> items = posts;
        /** Whether a loading row shows after the posts (while the next page loads). */
        public boolean footerVisible;
        /** Told of a tapped post. */
        public ResultCallback9 onClick;

        /** Shows or hides the loading row after the posts. */
        public void setLoading(boolean loading) {
            if (this.footerVisible == loading) return;
            this.footerVisible = loading;
            if (loading) notifyItemInserted(posts.size());
            else notifyItemRemoved(posts.size());
        }

        public static final class Holder extends RecyclerView.ViewHolder {
            final ImageView thumb;
            final TextView caption;
            final TextView meta;

            Holder(View v) {
                super(v);
                thumb = v.findViewById(R.id.profilePostThumb);
                caption = v.findViewById(R.id.profilePostCaption);
                meta = v.findViewById(R.id.profilePostMeta);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 1) return new Holder(new ProgressBar(parent.getContext()));
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_post, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder h, int position) {
            if (position >= posts.size()) return;
            ProfilePost p = posts.get(position);
            h.itemView.setOnClickListener(v -> onClick.invoke(p));
            h.caption.setText(p.caption != null ? p.caption : (p.isVideo ? "Video" : "Photo"));
            String when = TextFormatter.format(p.createdAt);
            h.meta.setText(TextFormatter.formatCount(p.likeCount) + " likes \u00b7 " + TextFormatter.formatCount(p.commentCount)
                    + " comments" + (when.isEmpty() ? "" : " \u00b7 " + when));
            String thumb = absolute(p.photoThumbUrl);
            h.thumb.setVisibility(thumb != null ? View.VISIBLE : View.GONE);
            if (thumb != null) {
                ImageRequestBuilder builder = new ImageRequestBuilder(h.thumb.getContext());
                builder.data = thumb;
                ImageLoaders.getLoader(h.thumb.getContext()).enqueue(builder.target(h.thumb).placeholder(R.drawable.bg_image_placeholder).build());
            }
        }

        @Override
        public int getItemViewType(int position) {
            return position >= posts.size() ? 1 : 0;
        }

        @Override
        public int getItemCount() {
            return posts.size() + (footerVisible ? 1 : 0);
        }
    }
}
