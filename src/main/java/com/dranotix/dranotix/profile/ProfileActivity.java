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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.dranotix.auth.TvHandleStartActivity;
import com.dranotix.meetup.R;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.Action2;
import unnamed.ApiClient;
import unnamed.AppBackend;
import unnamed.BaseActivity;
import unnamed.ImageLoaders;
import unnamed.ImageRequestBuilder;
import unnamed.PageParser;
import unnamed.PageParser2;
import unnamed.PostListPage;
import unnamed.ProfileHeaderBinding;
import unnamed.SwitchingConsumer;
import unnamed.PostFeedAdapter;
import unnamed.ProfileDetails;
import unnamed.ProfileScreenBinding;
import unnamed.ProfileTab;
import unnamed.SuggestedPeopleAdapter;
import unnamed.ProfileApi;
import unnamed.ProfileInfo;
import unnamed.ProfileMenuListener;
import unnamed.ProfilePost;
import unnamed.ProfileResult;
import unnamed.TextFormatter;

/**
 * A user's profile: photo, handle, county, post/follower/following counts and their posts, paged
 * while scrolling. Visitors follow and unfollow here; the owner opens the profile editor. The
 * handle comes in the "handle" extra. A gated viewer (no own photo yet, or out of free previews)
 * sees the gate instead.
 */
public final class ProfileActivity extends BaseActivity {
    public static final String TAG = "ProfileActivity";
    /** The extra holding the profile's handle. */
    public static final String EXTRA_KEY = "handle";
    /** Same as {@link #EXTRA_KEY}. */
    public static final String extraHandle = EXTRA_KEY;
    /** Same as {@link #EXTRA_KEY}. */
    public static final String EXTRA_USERNAME = EXTRA_KEY;
    /** A tab the main screen should show when it comes back, or null. */
    public static String pendingTab;
    /** Whether the viewer held a handle when the last profile loaded. */
    public static boolean hasHandle;
    /** The handle and sign-in state of the last profile loaded, for the screen that comes back. */
    public static String resultHandle;
    public static boolean resultLoggedIn;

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
    /** The menu button and post list, for the report/block menu. */
    public ProfileScreenBinding binding;

    public PostAdapter adapter;
    public RecyclerView recycler;
    public LinearLayout header;
    public LinearLayout gate;
    public TextView emptyView;
    public ProgressBar loadingView;
    public Button followButton;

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
        this.header = findViewById(R.id.profileHeader);
        this.gate = findViewById(R.id.profileGate);
        this.recycler = findViewById(R.id.profilePosts);
        this.emptyView = findViewById(R.id.profileEmpty);
        this.loadingView = findViewById(R.id.profileLoading);
        this.followButton = findViewById(R.id.profileFollowBtn);
        ((TextView) findViewById(R.id.profileTitle)).setText("@" + this.handle);
        findViewById(R.id.profileBack).setOnClickListener(v -> finish());
        this.followButton.setOnClickListener(v -> toggleFollow());
        findViewById(R.id.profileEditBtn).setOnClickListener(v -> startActivity(new Intent(this, ProfileEditActivity.class)));
        findViewById(R.id.profileAvatar).setOnClickListener(v -> openPhoto());
        // The report/block menu reads its anchor from the binding; the list stays the same one.
        this.binding = new ProfileScreenBinding();
        this.binding.iconButton = findViewById(R.id.profileMenuBtn);
        this.binding.recyclerView = this.recycler;
        this.binding.iconButton.setOnClickListener(new ProfileMenuListener(this, 6));
        this.adapter = new PostAdapter();
        this.recycler.setLayoutManager(new LinearLayoutManager(this));
        this.recycler.setAdapter(this.adapter);
        this.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) view.getLayoutManager();
                if (hasMorePosts && !loadingPosts && lm.findLastVisibleItemPosition() >= adapter.getItemCount() - 3) {
                    load(nextCursor);
                }
            }
        });
        load(null);
    }

    @Override
    protected final void onRestart() {
        super.onRestart();
        // Back from the editor or the photo screen: show what changed.
        if (!this.loadingPosts) load(null);
    }

    /** Loads the profile page before the cursor (null = the first page) off the main thread. */
    public final void load(String before) {
        this.loadingPosts = true;
        String h = this.handle;
        ProfileApi.EXECUTOR.execute(() -> {
            ProfileResult result = null;
            try {
                String path = "/meetup/" + URLEncoder.encode(h, "UTF-8") + "/api"
                        + (before != null ? "?before=" + URLEncoder.encode(before, "UTF-8") : "");
                JSONObject json = ProfileApi.getJson(path);
                if (json != null) result = PageParser.parse(json);
            } catch (Exception e) {
                result = null;
            }
            ProfileResult r = result;
            ProfileApi.MAIN_HANDLER.post(() -> onLoaded(r, before == null));
        });
    }

    /** A page arrived (null when the request failed): the first one fills the header, each adds its posts. */
    public final void onLoaded(ProfileResult r, boolean first) {
        if (isFinishing() || isDestroyed()) return;
        this.loadingPosts = false;
        this.loadingView.setVisibility(View.GONE);
        if (r == null || r.profile == null) {
            if (first) {
                String error = r != null ? r.error : null;
                Toast.makeText(this, error != null ? error : "Couldn't load this profile.", Toast.LENGTH_SHORT).show();
                finish();
            }
            return;
        }
        ProfileInfo p = r.profile;
        hasHandle = r.viewerHasHandle;
        resultHandle = p.handle;
        resultLoggedIn = r.viewerHasHandle;
        this.loggedIn = r.viewerHasHandle;
        if (r.photoGated) {
            showGate("Add your photo first", "Handle holders add their own approved photo before browsing anyone else's profile.", "Add photo",
                    new Intent(this, ProfileEditActivity.class));
            return;
        }
        if (r.capped) {
            showGate("Preview limit reached", "You've viewed the free preview limit of profiles this session. Claim a handle to keep browsing.", "Join free",
                    new Intent(this, TvHandleStartActivity.class));
            return;
        }
        this.hasMorePosts = r.hasMore && r.nextBefore != null;
        this.nextCursor = r.nextBefore;
        if (first) {
            this.gate.setVisibility(View.GONE);
            this.header.setVisibility(View.VISIBLE);
            this.isOwner = r.isSelf;
            this.userId = p.userId;
            this.isFollowing = r.isFollowing;
            this.followerCount = r.followCount;
            this.isBlocked = r.isBlocked;
            this.liveId = r.liveId;
            bindHeader(r, p);
            this.adapter.posts.clear();
        }
        this.adapter.posts.addAll(r.posts);
        this.adapter.notifyDataSetChanged();
        this.emptyView.setVisibility(this.adapter.posts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void bindHeader(ProfileResult r, ProfileInfo p) {
        ((TextView) findViewById(R.id.profileHandle)).setText("@" + p.handle);
        TextView county = findViewById(R.id.profileCounty);
        county.setVisibility(p.countyName != null ? View.VISIBLE : View.GONE);
        county.setText(p.countyName);
        // A post count from the server wins; without one, the posts of this page are counted.
        ((TextView) findViewById(R.id.profilePostCount)).setText(TextFormatter.formatCount(r.postCount != null ? r.postCount : r.posts.size()));
        ((TextView) findViewById(R.id.profileFollowingCount)).setText(r.followingHidden ? "\u2013" : TextFormatter.formatCount(r.followingCount));
        ImageView avatar = findViewById(R.id.profileAvatar);
        TextView initial = findViewById(R.id.profileInitial);
        this.avatarUrl = absolute(p.photoThumbUrl);
        if (this.avatarUrl != null) {
            avatar.setVisibility(View.VISIBLE);
            initial.setVisibility(View.GONE);
            ImageRequestBuilder builder = new ImageRequestBuilder(this);
            builder.data = this.avatarUrl;
            ImageLoaders.getLoader(this).enqueue(builder.target(avatar).placeholder(R.drawable.bg_image_placeholder).build());
        } else {
            avatar.setVisibility(View.GONE);
            initial.setVisibility(View.VISIBLE);
            initial.setText(p.handle.isEmpty() ? "?" : p.handle.substring(0, 1).toUpperCase(Locale.ROOT));
        }
        findViewById(R.id.profileEditBtn).setVisibility(this.isOwner ? View.VISIBLE : View.GONE);
        this.binding.iconButton.setVisibility(!this.isOwner && this.userId != 0 ? View.VISIBLE : View.GONE);
        // The owner's counts open their followers and following lists.
        if (this.isOwner) {
            ((View) findViewById(R.id.profileFollowerCount).getParent()).setOnClickListener(v ->
                    startActivity(new Intent(this, FollowersActivity.class).putExtra("following", false)));
            ((View) findViewById(R.id.profileFollowingCount).getParent()).setOnClickListener(v ->
                    startActivity(new Intent(this, FollowersActivity.class).putExtra("following", true)));
        }
        // Blocked either way: no following, and no posts come.
        this.followButton.setVisibility(!this.isOwner && !this.isBlocked && this.userId != 0 ? View.VISIBLE : View.GONE);
        renderFollowState();
    }

    /** Shows the follow button and follower count as they are now. */
    public final void renderFollowState() {
        this.followButton.setText(this.isFollowing ? "Following" : "Follow");
        this.followButton.setEnabled(!this.followInFlight);
        ((TextView) findViewById(R.id.profileFollowerCount)).setText(TextFormatter.formatCount(this.followerCount));
    }

    /**
     * Follows or unfollows at once on screen and tells the server; when the server refuses (or
     * can't be reached) the old state comes back with the server's reason.
     */
    public final void toggleFollow() {
        if (this.followInFlight) return;
        boolean wasFollowing = this.isFollowing;
        int oldCount = this.followerCount;
        this.followInFlight = true;
        this.isFollowing = !wasFollowing;
        this.followerCount = Math.max(0, oldCount + (wasFollowing ? -1 : 1));
        renderFollowState();
        String h = this.handle;
        ProfileApi.EXECUTOR.execute(() -> {
            JSONObject json = null;
            try {
                json = ProfileApi.postForm("/meetup/follow", "handle=" + URLEncoder.encode(h, "UTF-8")
                        + "&intent=" + (wasFollowing ? "unfollow" : "follow"));
            } catch (Exception ignored) {
            }
            JSONObject answer = json;
            ProfileApi.MAIN_HANDLER.post(() -> onFollowAnswer(answer, wasFollowing, oldCount));
        });
    }

    private void onFollowAnswer(JSONObject json, boolean wasFollowing, int oldCount) {
        this.followInFlight = false;
        if (json != null && json.optBoolean("ok")) {
            this.isFollowing = json.optBoolean("following");
            this.followerCount = json.optInt("followers", this.followerCount);
        } else {
            this.isFollowing = wasFollowing;
            this.followerCount = oldCount;
            String error = json != null && json.has("error") ? json.optString("error") : null;
            Toast.makeText(this, error != null ? error : "Sign in with an active TV handle to do that", Toast.LENGTH_SHORT).show();
        }
        renderFollowState();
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

    /** Shows a gate in place of the profile, its button opening the screen that lifts it. */
    public final void showGate(String title, String body, String button, Intent action) {
        showGate(title, body, button, v -> {
            startActivity(action);
            finish();
        });
    }

    /**
     * Blocks or unblocks the user off the main thread; on the server's yes the screen shows the
     * new state (a blocked user's follow button goes), else the server's reason.
     */
    public final void setBlocked(int userId, boolean blocked) {
        String path = "/meetup/block/" + userId + (blocked ? "" : "/unblock");
        ProfileApi.EXECUTOR.execute(() -> {
            JSONObject json = ProfileApi.postForm(path, "");
            ProfileApi.MAIN_HANDLER.post(() -> {
                if (isFinishing() || isDestroyed()) return;
                if (json != null && json.optBoolean("ok")) {
                    this.isBlocked = blocked;
                    if (blocked) this.isFollowing = false;
                    this.followButton.setVisibility(!this.isOwner && !blocked && this.userId != 0 ? View.VISIBLE : View.GONE);
                    renderFollowState();
                    Toast.makeText(this, blocked ? "Blocked @" + this.handle : "Unblocked @" + this.handle, Toast.LENGTH_SHORT).show();
                } else {
                    String error = json != null && json.has("error") ? json.optString("error") : null;
                    Toast.makeText(this, error != null ? error : "Couldn't do that. Try again.", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

    /** Shows a gate in place of the profile, its button running the action that lifts it. */
    public final void showGate(String title, String body, String button, Action2 action) {
        showGate(title, body, button, v -> action.invoke());
    }

    /** Shows the gate in place of the profile, {@code onButton} answering its button. */
    private void showGate(String title, String body, String button, View.OnClickListener onButton) {
        this.header.setVisibility(View.GONE);
        this.recycler.setVisibility(View.GONE);
        this.gate.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.profileGateTitle)).setText(title);
        ((TextView) findViewById(R.id.profileGateBody)).setText(body);
        Button b = findViewById(R.id.profileGateBtn);
        b.setText(button);
        b.setOnClickListener(onButton);
    }

    /** Opens the photo full screen. */
    public final void openPhoto() {
        if (this.avatarUrl == null) return;
        startActivity(new Intent(this, ProfilePhotoActivity.class).putExtra("handle", this.handle)
                .putExtra("photo_url", this.avatarUrl).putExtra("logged_in", this.loggedIn));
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
