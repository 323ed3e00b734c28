package unnamed;

/**
 * Single-method contract for freeing whatever the implementer holds.
 */
public interface Releasable2 extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    void release();

    /** A pull to refresh releases (reloads). */
    @Override
    default void onRefresh() {
        release();
    }
}
