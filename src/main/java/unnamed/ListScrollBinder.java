package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages a Live's comment list backwards: scrolling near the top loads the page before the oldest
 * comment shown (one request at a time, until the server says there are no more).
 */
public final class ListScrollBinder extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final LiveCommentAdapter adapter;
    /** Gives the Live's id (a Long). */
    public final Action2 liveIdSource;
    public boolean loadingOlder;
    public boolean hasOlder = true;
    /** Id of the latest older-page request; ScrollToPositionTask and the answer check it. */
    public int requestId;

    public ListScrollBinder(RecyclerView recyclerView, LiveCommentAdapter adapter, Action2 liveIdSource) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.liveIdSource = liveIdSource;
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (dy >= 0 || loadingOlder || !hasOlder || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        if (((LinearLayoutManager) manager).findFirstVisibleItemPosition() > 2) {
            return;
        }
        Long before = adapter.oldestCommentId();
        if (before == null) {
            return;
        }
        loadingOlder = true;
        long liveId = ((Number) liveIdSource.invoke()).longValue();
        // The task shows the loader row at the top, then asks for the page before the oldest comment.
        requestId++;
        recyclerView.post(new ScrollToPositionTask(requestId, this, (LinearLayoutManager) manager, liveId, before));
    }

    /** Takes the page of request id: a later request (or none) makes it stale and it is dropped. */
    public ResultCallback9 olderPageCallback(int id) {
        return new ResultCallback9() {
            @Override
            public Object invoke(Object value) {
                if (id != requestId) {
                    return KotlinUnit.INSTANCE;
                }
                loadingOlder = false;
                if (adapter.showLoader) {
                    adapter.showLoader = false;
                    adapter.notifyItemRemoved(0);
                }
                CommentPage page = (CommentPage) value;
                if (page != null) {
                    hasOlder = page.more;
                    adapter.addOlderItems(page.comments);
                }
                return KotlinUnit.INSTANCE;
            }
        };
    }
}
