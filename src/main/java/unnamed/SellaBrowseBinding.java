/*
 * Holds references to the views of the Sella browse layout, so the fragment can reach them through
 * fields. The constructor only stores each argument in the field of the same name. The bottom
 * navigation comes in as a nested binding rather than as separate views.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The views of fragment_sella_browse: search, categories, trending row and the listings grid. */
public final class SellaBrowseBinding {
    /**
     * The layout's top-level LinearLayout.
     */
    public final LinearLayout root;
    /**
     * The bottom navigation as its own binding object, so its views are reached through it and not
     * through fields here.
     */
    public final BottomNavBinding bottomNav;
    public final RecyclerView categories;
    public final TextView emptyView;
    public final TextView filterBtn;
    public final RecyclerView grid;
    public final LayoutHolder3 loading;
    public final ImageView myAdsBtn;
    public final TextView resultCount;
    public final ImageView savedBtn;
    public final EditText searchField;
    public final TextView sellBtn;
    /**
     * The SwipeRefreshLayout that gives the screen its pull-to-refresh gesture.
     */
    public final SwipeRefreshLayout swipe;
    /** The trending section (title and row), hidden when nothing trends. */
    public final LinearLayout trending;
    /**
     * The row that holds the trending entries. The trending field is the section around it that is
     * shown or hidden.
     */
    public final LinearLayout trendingRow;

    /**
     * Every argument is stored as given, and none is checked for null here.
     */
    public SellaBrowseBinding(LinearLayout root, BottomNavBinding bottomNav, RecyclerView categories, TextView emptyView, TextView filterBtn, RecyclerView grid, LayoutHolder3 loading, ImageView myAdsBtn, TextView resultCount, ImageView savedBtn, EditText searchField, TextView sellBtn, SwipeRefreshLayout swipe, LinearLayout trending, LinearLayout trendingRow) {
        this.root = root;
        this.bottomNav = bottomNav;
        this.categories = categories;
        this.emptyView = emptyView;
        this.filterBtn = filterBtn;
        this.grid = grid;
        this.loading = loading;
        this.myAdsBtn = myAdsBtn;
        this.resultCount = resultCount;
        this.savedBtn = savedBtn;
        this.searchField = searchField;
        this.sellBtn = sellBtn;
        this.swipe = swipe;
        this.trending = trending;
        this.trendingRow = trendingRow;
    }
}
