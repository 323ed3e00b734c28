package com.dranotix.dranotix.profile;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotix.meetup.R;

import unnamed.ApiTask2;
import unnamed.BaseActivity;
import unnamed.ChatCallback;
import unnamed.ConversationAdapter;
import unnamed.FeedApi;
import unnamed.FollowerActionHandler;
import unnamed.FollowersClickListener;
import unnamed.FollowersBinding;
import unnamed.FollowersPage;
import unnamed.ImageLoaders;
import unnamed.ImageRequestBuilder;
import unnamed.MultiTaskHandler;
import unnamed.RunnableTask;
import unnamed.ProfileIntents;
import unnamed.ResultCallback9;

/**
 * The signed-in user's followers, or the people they follow (the "following" extra), searchable
 * by handle and paged while scrolling. A row opens that profile; its button unfollows (following
 * list) or removes the follower (followers list), each after a confirmation.
 */
public final class FollowersActivity extends BaseActivity {
    public static final int PAGE_SIZE = 20;
    public static final int LOAD_MARKER = 0;
    public static final int STABILITY = 0;
    public static final int REQUEST_CODE = 0;
    public static final int initMarker = 0;

    public boolean showingFollowing;
    public boolean loading;
    public boolean reachedEnd;
    /** The "before" cursor of the next page, or null. */
    public String nextCursor;
    /** Counts the list requests; an answer to an older one is dropped. */
    public int requestGeneration;
    public String query = "";
    public ConversationAdapter adapter;
    public TextView emptyView;
    View progressBar;
    /** The loading views, for the page callbacks. */
    public FollowersBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers);
        // The system bars' top and bottom pad the screen (MultiTaskHandler's insets method reads no kind).
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.followersRoot), new MultiTaskHandler(0));
        this.showingFollowing = getIntent().getBooleanExtra("following", false);
        this.emptyView = findViewById(R.id.followersEmpty);
        this.progressBar = findViewById(R.id.followersProgress);
        SwipeRefreshLayout refresh = findViewById(R.id.followersRefresh);
        this.binding = new FollowersBinding((ProgressBar) this.progressBar, refresh, this.emptyView);
        // Pulling the list down loads the first page again.
        refresh.setOnRefreshListener(() -> load(true));
        findViewById(R.id.followersBack).setOnClickListener(new FollowersClickListener(this, 0));
        findViewById(R.id.followersTabFollowers).setOnClickListener(new FollowersClickListener(this, 1));
        findViewById(R.id.followersTabFollowing).setOnClickListener(new FollowersClickListener(this, 2));
        RecyclerView list = findViewById(R.id.followersList);
        // A row opens that profile (kind 0); its button asks, then removes or unfollows (kind 1).
        this.adapter = new ConversationAdapter(new FollowerActionHandler(this, 0), new FollowerActionHandler(this, 1));
        markTab();
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(this.adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) view.getLayoutManager();
                if (!loading && !reachedEnd && lm.findLastVisibleItemPosition() >= adapter.items.size() - 3) load(false);
            }
        });
        watchText((EditText) findViewById(R.id.followersSearch), s -> {
            String q = s.toString().trim();
            new RunnableTask(17, q.startsWith("@") ? q.substring(1) : q, this).run();
        });
        load(true);
    }

    /** Shows the following list (true) or the followers (false), from its first page. */
    public final void selectTab(boolean following) {
        if (following == this.showingFollowing) return;
        this.showingFollowing = following;
        markTab();
        this.adapter.items.clear();
        this.adapter.notifyDataSetChanged();
        this.emptyView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        load(true);
    }

    private void markTab() {
        this.adapter.removeLabel = this.showingFollowing ? "Unfollow" : "Remove";
        findViewById(R.id.followersTabFollowers).setAlpha(this.showingFollowing ? 0.5f : 1f);
        findViewById(R.id.followersTabFollowing).setAlpha(this.showingFollowing ? 1f : 0.5f);
    }

    /** Loads the first page (reset) or the next one of the current list and search. */
    public final void load(boolean reset) {
        if (reset) {
            this.nextCursor = null;
            this.reachedEnd = false;
        }
        int generation = ++this.requestGeneration;
        boolean following = this.showingFollowing;
        String q = this.query;
        String before = this.nextCursor;
        this.loading = true;
        // The first page replaces the list (ChatCallback 0); a later one is added below it.
        ResultCallback9 answer = reset ? new ChatCallback(this, generation, following, q) : page -> {
            onPage((FollowersPage) page, generation);
            return null;
        };
        FeedApi.executor.execute(new ApiTask2(following ? 10 : 9, answer,
                "?q=" + Uri.encode(q) + (before != null ? "&before=" + Uri.encode(before) : "")));
    }

    /** A later page: its people go below the rows shown. */
    private void onPage(FollowersPage page, int generation) {
        if (isFinishing() || isDestroyed() || generation != this.requestGeneration) return;
        this.loading = false;
        this.binding.swipeRefresh.setRefreshing(false);
        if (page == null) return;
        this.adapter.items.addAll(page.followers);
        this.adapter.notifyDataSetChanged();
        this.nextCursor = page.nextBefore;
        this.reachedEnd = this.nextCursor == null;
    }

}
