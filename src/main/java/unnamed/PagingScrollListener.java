package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the TV chat's comment list (kind 1): scrolling up to the first rows loads the
 * page before the oldest comment shown (prepended by ActionDispatcher kind 21, which keeps the
 * rows in place).
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager manager;
    public final ComposerHost host;
    public final int kind;

    public PagingScrollListener(LinearLayoutManager manager, ComposerHost host, int kind) {
        this.manager = manager;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ComposerHost h = host;
        if (dy >= 0 || h.refreshing || !h.hasOlder || h.oldestId <= 0L || h.binding == null) {
            return;
        }
        if (manager.findFirstVisibleItemPosition() <= 2) {
            h.refreshing = true;
            TvApi.executor.execute(new CommentFetch(h.oldestId, new ActionDispatcher4(21, h, manager), 0));
        }
    }
}
