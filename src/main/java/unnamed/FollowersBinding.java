package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** The followers screen's loading views: the spinner, the pull-to-refresh and the empty text. */
public final class FollowersBinding {
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView emptyView;

    public FollowersBinding(ProgressBar progressBar, SwipeRefreshLayout swipeRefresh, TextView emptyView) {
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.emptyView = emptyView;
    }
}
