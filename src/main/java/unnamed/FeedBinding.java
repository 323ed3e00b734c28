/*
 * Holds the views of the feed screen in one object whose fields never change after construction.
 * Every field but loadingOverlay is the constructor argument of the same name. loadingOverlay is
 * built here from the skeleton include's layout, so the skeleton and the loading overlay are one
 * view tree. FeedClickListener reads feedTabsBar and topBar from this object to switch between the
 * tabs and the search bar.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_meetup_feed, looked up by MeetupFeedFragment.onCreateView and stored as given.
 */
public final class FeedBinding {
    public final FrameLayout root;
    public final BottomNavBinding bottomNav;
    public final ImageView feedSearchIconBtn;
    /**
     * The include's holder is kept next to the overlay that wraps its layout, so both reach the
     * same views.
     */
    public final LayoutHolder feedSkeletonInclude;
    /** The same skeleton layout, seen as the loading overlay a feed load hides when it ends. */
    public final FeedLoadingFooter loadingOverlay;
    /**
     * Hidden by the search-open click and replaced by the top bar's search field.
     */
    public final LinearLayout feedTabsBar;
    public final RecyclerView recyclerView;
    public final LinearLayout searchPeopleContainer;
    public final RecyclerView searchPeopleRecyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tabClips;
    public final TextView tabFollowing;
    public final TextView tabForYou;
    public final FrameLayout tabLive;
    public final TextView tabOnTv;
    public final TextView tabPeople;
    /**
     * Holds the search bar, its close button and the search input that the search-open click shows
     * and focuses.
     */
    public final TopbarBinding topBar;

    public FeedBinding(FrameLayout root, BottomNavBinding bottomNav, ImageView feedSearchIconBtn, LayoutHolder feedSkeletonInclude, LinearLayout feedTabsBar, RecyclerView recyclerView, LinearLayout searchPeopleContainer, RecyclerView searchPeopleRecyclerView, SwipeRefreshLayout swipeRefresh, TextView tabClips, TextView tabFollowing, TextView tabForYou, FrameLayout tabLive, TextView tabOnTv, TextView tabPeople, TopbarBinding topBar) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.feedSearchIconBtn = feedSearchIconBtn;
        this.feedSkeletonInclude = feedSkeletonInclude;
        // Reads feedSkeletonInclude.layout, so a null skeleton include makes construction fail
        // with a NullPointerException.
        this.loadingOverlay = new FeedLoadingFooter(feedSkeletonInclude.layout);
        this.feedTabsBar = feedTabsBar;
        this.recyclerView = recyclerView;
        this.searchPeopleContainer = searchPeopleContainer;
        this.searchPeopleRecyclerView = searchPeopleRecyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tabClips = tabClips;
        this.tabFollowing = tabFollowing;
        this.tabForYou = tabForYou;
        this.tabLive = tabLive;
        this.tabOnTv = tabOnTv;
        this.tabPeople = tabPeople;
        this.topBar = topBar;
    }
}
