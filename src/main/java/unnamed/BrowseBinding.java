/*
 * Holds the Browse screen's views, with the top bar, bottom nav, My Posts header and My Posts tabs
 * kept as nested bindings. The constructor only stores what it is given, so the caller must find
 * the views first. The fragment reads these fields to switch tabs, to open search and to skip
 * updates once its binding is gone.
 */
package unnamed;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of fragment_meetup_browse: the Browse grid with its search row and tabs, and the My
 * Posts header and post tabs.
 */
public final class BrowseBinding {
    public final FrameLayout root;
    public final BottomNavBinding bottomNav;
    public final FrameLayout browseBell;
    public final TextView browseBellBadge;
    public final TextView browseEmptyState;
    public final TextView browseHero;
    public final ImageView browseMoreBtn;
    public final ImageView browsePostBtn;
    public final RecyclerView browseRecyclerView;
    public final ImageView browseSearchCloseBtn;
    public final ImageView browseSearchIconBtn;
    /**
     * Gets focus and the soft keyboard (showSoftInput with no flags) when the search row opens.
     */
    public final EditText browseSearchInput;
    /**
     * Opening search sets this row's alpha to 0, makes it visible and fades it to 1 over 120 ms.
     */
    public final LinearLayout browseSearchRow;
    public final LayoutHolder3 browseSkeletonInclude;
    /**
     * Set to GONE when the search row opens.
     */
    public final LinearLayout browseTabsRow;
    public final LinearLayout mypostsContentSurface;
    /**
     * The My Posts header and post tabs are included layouts, so each is held as its own binding
     * rather than as a single view.
     */
    public final MyPostsHeaderBinding mypostsHeaderInclude;
    public final ProfileTabsBinding mypostsTabsInclude;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout tabBrowseContainer;
    public final TextView tabBrowseLabel;
    public final LinearLayout tabMyPostsContainer;
    public final TextView tabMyPostsLabel;
    public final TopbarBinding topBar;

    /**
     * Stores each argument as given, with no lookup or null check, so a null passed in is kept and
     * fails only where that field is used.
     */
    public BrowseBinding(FrameLayout root, BottomNavBinding bottomNav, FrameLayout browseBell, TextView browseBellBadge, TextView browseEmptyState, TextView browseHero, ImageView browseMoreBtn, ImageView browsePostBtn, RecyclerView browseRecyclerView, ImageView browseSearchCloseBtn, ImageView browseSearchIconBtn, EditText browseSearchInput, LinearLayout browseSearchRow, LayoutHolder3 browseSkeletonInclude, LinearLayout browseTabsRow, LinearLayout mypostsContentSurface, MyPostsHeaderBinding mypostsHeaderInclude, ProfileTabsBinding mypostsTabsInclude, SwipeRefreshLayout swipeRefresh, LinearLayout tabBrowseContainer, TextView tabBrowseLabel, LinearLayout tabMyPostsContainer, TextView tabMyPostsLabel, TopbarBinding topBar) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.browseBell = browseBell;
        this.browseBellBadge = browseBellBadge;
        this.browseEmptyState = browseEmptyState;
        this.browseHero = browseHero;
        this.browseMoreBtn = browseMoreBtn;
        this.browsePostBtn = browsePostBtn;
        this.browseRecyclerView = browseRecyclerView;
        this.browseSearchCloseBtn = browseSearchCloseBtn;
        this.browseSearchIconBtn = browseSearchIconBtn;
        this.browseSearchInput = browseSearchInput;
        this.browseSearchRow = browseSearchRow;
        this.browseSkeletonInclude = browseSkeletonInclude;
        this.browseTabsRow = browseTabsRow;
        this.mypostsContentSurface = mypostsContentSurface;
        this.mypostsHeaderInclude = mypostsHeaderInclude;
        this.mypostsTabsInclude = mypostsTabsInclude;
        this.swipeRefresh = swipeRefresh;
        this.tabBrowseContainer = tabBrowseContainer;
        this.tabBrowseLabel = tabBrowseLabel;
        this.tabMyPostsContainer = tabMyPostsContainer;
        this.tabMyPostsLabel = tabMyPostsLabel;
        this.topBar = topBar;
    }
}
