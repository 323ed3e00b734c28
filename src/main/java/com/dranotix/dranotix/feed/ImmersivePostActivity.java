package com.dranotix.dranotix.feed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.dranotix.dranotix.MainActivity;
import com.dranotix.dranotix.profile.PostDetailActivity;
import com.dranotix.meetup.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCallback;
import unnamed.ApiClient;
import unnamed.AppBackend;
import unnamed.BaseActivity;
import unnamed.BottomNavBinding;
import unnamed.ClickHandler2;
import unnamed.ClipListener;
import unnamed.ClipsLoader;
import unnamed.ClipsState;
import unnamed.DispatchTask4;
import unnamed.FeedApi;
import unnamed.FeedState;
import unnamed.ImmersiveBinding;
import unnamed.ImmersivePost;
import unnamed.ImmersivePostAdapter;
import unnamed.ImmersivePostHandler;
import unnamed.ImmersivePostProvider;
import unnamed.KotlinUnit;
import unnamed.PostJsonParser;
import unnamed.PostLikeTask;
import unnamed.ResultCallback9;
import unnamed.StatusApi;
import unnamed.TvHandleResultCallback;
import unnamed.TaskRunnable2;
import unnamed.TextFormatter;
import unnamed.TimelineActionHandler2;

/**
 * The immersive post viewer: the posts it is started with, one page each in a vertical pager,
 * with the selected page's video playing. Started from a feed it loads further pages as the
 * viewer nears the end.
 */
public final class ImmersivePostActivity extends BaseActivity {
    public static final String TAG = "ImmersivePostActivity";
    /** Same as {@link #TAG}. */
    public static final String companionTag = TAG;
    /** A tab the main screen should show when it comes back, or null. */
    public static String pendingTab;
    /** A profile the main screen should open when it comes back, or null. */
    public static String pendingHandle;
    /** Where the main screen returns to after that profile, or null. */
    public static String pendingReturnTarget;
    /** Whether the viewer has a TV handle (the Updates tab needs one). */
    public static boolean hasHandle;

    public ImmersiveBinding binding;
    public ImmersivePostAdapter adapter;
    /** Plays the selected page's video; built with this activity as its context. */
    public final ClipListener playback = new ClipListener(new ImmersivePostProvider(this, 0));
    /** Runs the video progress poller (TaskRunnable2 kind 13) every 250 ms while the screen is resumed. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final TaskRunnable2 progressPoller = new TaskRunnable2(13, this);
    /** Where further posts come from; null when the posts given are all there is. */
    public FeedState feedState;
    /** The clips list these posts come from, before its first page is loaded; else null. */
    public ClipsState clipsState;
    /** The title shown over the posts, or null. */
    public String feedTitle;
    /** Whether a further page is being loaded. */
    public boolean isLoading;
    /** Whether the viewer may comment (signed in). */
    public boolean canComment;
    /** The main-screen tab these posts were opened from. */
    public String returnTarget;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immersive_post);
        FrameLayout root = findViewById(R.id.immersiveRoot);
        binding = new ImmersiveBinding(root, (ViewPager2) findViewById(R.id.immersivePager),
                (ImageView) findViewById(R.id.immersiveBack), (TextView) findViewById(R.id.immersiveTitle),
                (ImageView) findViewById(R.id.immersiveBrandIcon), (ProgressBar) findViewById(R.id.immersiveProgress),
                (TextView) findViewById(R.id.immersiveEmpty), BottomNavBinding.bind(findViewById(R.id.bottomNav)));

        Intent intent = getIntent();
        List<ImmersivePost> posts = parsePosts(intent.getStringExtra("posts"));
        feedState = parseSource(intent.getStringExtra("source"));
        clipsState = parseClipsSource(intent.getStringExtra("source"));
        feedTitle = intent.getStringExtra("label");
        returnTarget = intent.getStringExtra("tab");
        canComment = intent.getBooleanExtra("loggedIn", false);

        binding.title.setText(feedTitle != null ? feedTitle : "");
        int icon = intent.getIntExtra("icon", 0);
        if (icon != 0) {
            binding.brandIcon.setImageResource(icon);
        } else {
            binding.brandIcon.setVisibility(View.GONE);
        }
        binding.backButton.setOnClickListener(new ClickHandler2(12, this));
        NativeBottomNavView nav = binding.bottomNav.navView;
        nav.setLoggedIn(canComment);
        hasHandle = canComment;
        if (returnTarget != null) {
            nav.setActiveTarget(returnTarget);
        }
        nav.setOnItemClick(new ResultCallback9() {
            @Override
            public Object invoke(Object target) {
                // A bottom-bar tab goes back to the main screen on that tab.
                pendingTab = (String) target;
                startActivity(new Intent(ImmersivePostActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
                return KotlinUnit.INSTANCE;
            }
        });

        adapter = new ImmersivePostAdapter(this, playback);
        adapter.items.addAll(posts);
        ViewPager2 pager = binding.pager;
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                handler.post(new DispatchTask4(ImmersivePostActivity.this, position, 9));
            }
        });
        int start = Math.max(0, Math.min(intent.getIntExtra("start", 0), posts.size() - 1));
        pager.setCurrentItem(start, false);
        selectPosition(start);
        refreshEmptyState();
        if (posts.isEmpty()) {
            loadMore();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        handler.removeCallbacks(progressPoller);
        playback.flush();
    }

    @Override
    public final void onResume() {
        super.onResume();
        playback.maybeResume();
        handler.post(progressPoller);
        new ImmersivePostProvider(this, 1).invoke();
        FeedApi.fetchAsync(new ImmersivePostHandler(this, 2));
        StatusApi.submit(new ImmersivePostHandler(this, 3));
    }

    @Override
    public final void onDestroy() {
        playback.release();
        super.onDestroy();
    }

    /** Makes {@code position} the playing page, and loads more posts when it is near the end. */
    public final void selectPosition(int position) {
        ImmersivePostAdapter adapter = this.adapter;
        int previous = adapter.selectedPosition;
        if (position == previous || position < 0 || position >= adapter.items.size()) {
            return;
        }
        adapter.selectedPosition = position;
        if (previous >= 0 && previous < adapter.items.size()) {
            adapter.notifyItemChanged(previous);
        }
        adapter.notifyItemChanged(position);
        // Three pages before the end the next page is asked for.
        if (position >= adapter.items.size() - 3) {
            loadMore();
        }
    }

    /** Asks the feed for its next page; does nothing without a feed, at its end or while loading. */
    public final void loadMore() {
        ClipsState clips = this.clipsState;
        if (clips != null && clips.hasMore && !isLoading) {
            // The first clips page; its answer continues as the "clips" feed tab.
            clipsState = null;
            isLoading = true;
            binding.progressBar.setVisibility(View.VISIBLE);
            ClipsLoader.load(clips.nextPage, clips.seed, new TimelineActionHandler2(2, this, false));
            return;
        }
        FeedState state = this.feedState;
        if (state == null || !state.hasMore || isLoading) {
            return;
        }
        isLoading = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        FeedApi.fetchTabAsync(state.tab, state.nextPage, state.seed, new ActivityCallback(this, state, false, 0));
    }

    /** Adds a loaded page of posts after those shown. */
    public final void showItems(List items, boolean replace) {
        ImmersivePostAdapter adapter = this.adapter;
        if (replace) {
            adapter.items.clear();
            adapter.items.addAll(items);
            adapter.notifyDataSetChanged();
        } else {
            int start = adapter.items.size();
            adapter.items.addAll(items);
            adapter.notifyItemRangeInserted(start, items.size());
        }
        refreshEmptyState();
    }

    /** A further page failed to load. */
    public final void showLoadError() {
        Toast.makeText(this, "Couldn't load more posts — check your connection.", Toast.LENGTH_SHORT).show();
    }

    /** Shows the empty text when no post is left. */
    public final void refreshEmptyState() {
        binding.emptyView.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Likes or unlikes the post at {@code position}; shown at once and put back if refused. */
    public final void likePost(ImmersivePost post, int position) {
        boolean wasLiked = post.likedByMe;
        int oldCount = post.likeCount;
        post.likedByMe = !wasLiked;
        post.likeCount = oldCount + (wasLiked ? -1 : 1);
        adapter.notifyEngagementChanged(position);
        // PostLikeTask(type, id, ...) is the like toggle; (id, type, ...) deletes.
        ApiClient.EXECUTOR.execute(new PostLikeTask(post.type, post.id, new TvHandleResultCallback(this, post, wasLiked, oldCount, position)));
    }

    /** The like button of the page at {@code position}. */
    public final void onPostPositionClicked(ImmersivePost post, int position) {
        likePost(post, position);
    }

    /** The page's share button: shares the post's public link. */
    public final void onPostClicked(ImmersivePost post) {
        TextFormatter.shareText(this, AppBackend.url() + "/meetup/p/" + post.id);
    }

    /** Redraws the page of {@code post} after its state changed. */
    public final void showPost(ImmersivePost post) {
        int index = adapter.items.indexOf(post);
        if (index >= 0) {
            adapter.notifyEngagementChanged(index);
        }
    }

    /** Opens the post's detail page (comments and full text). */
    public final void openPostDetails(ImmersivePost post) {
        String media = post.photoFullUrl != null ? post.photoFullUrl : post.photoThumbUrl;
        startActivity(PostDetailActivity.intent(this, post.id, post.type, post.caption, post.handle, post.handle, post.userId,
                post.ownerPhotoUrl, media, post.likeCount, post.likedByMe, post.isOwner, post.status).putExtra("commentCount", post.commentCount));
    }

    /** The posts as ShareHelper.buildImmersiveIntent writes them. */
    public static List<ImmersivePost> parsePosts(String json) {
        ArrayList<ImmersivePost> posts = new ArrayList<>();
        if (json == null) {
            return posts;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                posts.add(PostJsonParser.parsePost(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Unreadable posts extra", e);
        }
        return posts;
    }

    /** The feed these posts continue, or null when there is none. */
    public static FeedState parseSource(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            if (!"feed".equals(o.optString("kind"))) {
                return null;
            }
            Long seed = o.isNull("seed") ? null : Long.valueOf(o.optLong("seed"));
            return new FeedState(o.optString("tab"), o.optInt("nextPage", 1), seed, o.optBoolean("hasMore"));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Unreadable source extra", e);
        }
    }

    /** The clips list these posts continue, or null when the source is not the clips list. */
    public static ClipsState parseClipsSource(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            if (!"clips".equals(o.optString("kind"))) {
                return null;
            }
            Long seed = o.isNull("seed") ? null : Long.valueOf(o.optLong("seed"));
            return new ClipsState(o.optInt("nextPage", 1), seed, o.optBoolean("hasMore"));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Unreadable source extra", e);
        }
    }
}
