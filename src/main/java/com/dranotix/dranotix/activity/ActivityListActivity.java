package com.dranotix.dranotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotix.dranotix.feed.NativeBottomNavView;
import com.dranotix.meetup.R;

import unnamed.ActivityAdapter;
import unnamed.ActivityListener;
import unnamed.ActivityPage;
import unnamed.ApiClient2;
import unnamed.ApiTask2;
import unnamed.BaseActivity;
import unnamed.ClickHandler2;
import unnamed.ActivityNotification;
import unnamed.ScopedInsetsHandler;
import unnamed.ScrollListener;

/**
 * The activity list: what others did with the user's posts and profile, newest first, grouped by
 * age and paged while scrolling. A tapped notification opens its actor's profile and a bottom
 * navigation tab opens that tab, both on the main screen.
 */
public final class ActivityListActivity extends BaseActivity {
    public static final String TAG = "ActivityListActivity";
    /** A tab the main screen should show when it comes back, or null. */
    public static String pendingTab;
    /** A profile the main screen should open when it comes back, or null. */
    public static String pendingProfileHandle;

    public ActivityAdapter adapter;
    public LinearLayout header;
    public RecyclerView recycler;
    public NativeBottomNavView bottomNav;
    public TextView emptyView;
    public boolean loading;
    public boolean hasMore;
    /** The "before" cursor of the next page; null when there is none. */
    public String nextCursor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_list);
        this.header = findViewById(R.id.activityHeader);
        this.recycler = findViewById(R.id.activityRecycler);
        this.bottomNav = findViewById(R.id.activityBottomNav);
        this.emptyView = findViewById(R.id.activityEmpty);
        findViewById(R.id.activityBackBtn).setOnClickListener(new ClickHandler2(0, this));
        this.adapter = new ActivityAdapter(new ActivityListener(this, 0));
        this.recycler.setLayoutManager(new LinearLayoutManager(this));
        this.recycler.setAdapter(this.adapter);
        this.recycler.addOnScrollListener(new ScrollListener(0, this));
        this.bottomNav.setOnItemClick(new ActivityListener(this, 3));
        // The list is the signed-in user's own (the main screen opens Updates from it without a check).
        this.bottomNav.setLoggedIn(true);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.activityRoot), new ScopedInsetsHandler(this, 0, 0));
        this.loading = true;
        this.adapter.setLoadingFooter(true);
        ApiClient2.requestExecutor.execute(new ApiTask2(0, new ActivityListener(this, 1), null));
    }

    /** A page arrived (null when it failed): it is appended, and paging goes on while more exist. */
    public final void onPageLoaded(ActivityPage page) {
        this.loading = false;
        this.adapter.setLoadingFooter(false);
        if (page == null) {
            this.hasMore = false;
        } else {
            this.adapter.replaceItems(page.items);
            this.hasMore = page.hasMore;
            this.nextCursor = page.nextCursor;
        }
        this.emptyView.setVisibility(this.adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /** Opens the actor's profile on the main screen. */
    public final void openNotification(ActivityNotification notification) {
        if (notification.actorHandle != null) {
            pendingProfileHandle = notification.actorHandle;
            finish();
        }
    }

    /** Goes back to the main screen on the tapped tab. */
    public final void openTab(String tab) {
        pendingTab = tab;
        finish();
    }
}
