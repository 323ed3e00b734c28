package unnamed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The views of the Updates tab (layout fragment_updates). */
public final class UpdatesBinding {
    public final FrameLayout rootView;
    public final BottomNavBinding bottomNav;
    public final TopbarBinding topBar;
    public final RecyclerView list;
    public final LayoutHolder2 skeleton;
    public final SwipeRefreshLayout swipe;

    /** mask is the generated bindings' default-argument mask; every view is given here. */
    public UpdatesBinding(FrameLayout rootView, BottomNavBinding bottomNav, TopbarBinding topBar, RecyclerView list,
            LayoutHolder2 skeleton, SwipeRefreshLayout swipe, int mask) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.topBar = topBar;
        this.list = list;
        this.skeleton = skeleton;
        this.swipe = swipe;
    }
}
