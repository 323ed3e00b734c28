package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages a Live's comment list backwards: scrolling near the top loads the page before the oldest
 * comment shown (one request at a time, until the server says there are no more).
 */
public final class ListScrollBinder extends RecyclerView.OnScrollListener {
    public final RecyclerView list;
    public final CommentAdapter2 adapter;
    /** Gives the Live's id (a Long). */
    public final Action2 liveIdSource;
    public boolean loading;
    public boolean more = true;

    public ListScrollBinder(RecyclerView list, CommentAdapter2 adapter, Action2 liveIdSource) {
        this.list = list;
        this.adapter = adapter;
        this.liveIdSource = liveIdSource;
        list.addOnScrollListener(this);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (dy >= 0 || loading || !more || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        if (((LinearLayoutManager) manager).findFirstVisibleItemPosition() > 2) {
            return;
        }
        Long before = adapter.oldestCommentId();
        if (before == null) {
            return;
        }
        loading = true;
        long liveId = ((Number) liveIdSource.invoke()).longValue();
        Executors2.execute(new LiveApiTask(liveId, before, new ResultCallback9() {
            @Override
            public Object invoke(Object value) {
                loading = false;
                CommentPage page = (CommentPage) value;
                if (page != null) {
                    more = page.more;
                    adapter.addOlderItems(page.comments);
                }
                return KotlinUnit.INSTANCE;
            }
        }));
    }
}
