package unnamed;

import android.view.View;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The answer of a poll for comments newer than since: new ones are appended (ones already shown
 * are skipped), newestId moves up, a sponsor card is asked for every pageSize comments, and the
 * list follows to the end when the viewer was at the bottom when the poll started and is not
 * touching the list.
 */
public final class NewerCommentsCallback implements ResultCallback9 {
    public final ComposerHost host;
    public final boolean atBottom;
    public final long since;

    public NewerCommentsCallback(ComposerHost host, boolean atBottom, long since) {
        this.host = host;
        this.atBottom = atBottom;
        this.since = since;
    }

    @Override
    public Object invoke(Object result) {
        ComposerHost h = host;
        h.fetchingNewer = false;
        CommentsResponse response = (CommentsResponse) result;
        if (h.binding == null || response == null || h.adapter == null) {
            return KotlinUnit.INSTANCE;
        }
        ArrayList items = h.adapter.items;
        Set<Long> shown = new HashSet<>();
        for (Object item : items) {
            shown.add(((TvComment) item).commentId);
        }
        ArrayList added = new ArrayList();
        for (TvComment comment : response.comments) {
            if (comment.commentId > since && shown.add(comment.commentId)) {
                added.add(comment);
                h.newestId = Math.max(h.newestId, comment.commentId);
            }
        }
                if (added.isEmpty()) {
            return KotlinUnit.INSTANCE;
        }
        int start = items.size();
        items.addAll(added);
        h.adapter.notifyItemRangeInserted(start, added.size());
        h.binding.emptyText.setVisibility(View.GONE);
        // The next sponsor card is asked for once pageSize (the ad answer's every) comments follow
        // the last card.
        int sinceCard = 0;
        for (int i = items.size() - 1; i >= 0 && ((TvComment) items.get(i)).ad == null; i--) {
            sinceCard++;
        }
        if (sinceCard >= h.pageSize) {
            h.loadOlder();
        }
                if (atBottom && h.autoScroll && !h.loadingMore) {
            new AdapterUpdateTask(h, 5).run();
        }
        return KotlinUnit.INSTANCE;
    }
}
