/*
 * Loads more of the "Viewed by" list as it is scrolled: a downward scroll that brings the last
 * visible row near the end asks ViewedByHelper.refreshState for the next page. The holders it
 * carries (loading flag, request counter, cursor and selected tab) are the ones refreshState reads
 * and updates, so its checks decide whether a load actually starts.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Loads the next page of the "Viewed by" list when it is scrolled near its end. */
public final class ViewedByListener extends RecyclerView.OnScrollListener {
    public final ObjectRef cursor;
    public final ItemAdapter adapter;
    public final BooleanRef loading;
    public final IntHolder counter;
    public final ProgressBar progressBar;
    public final TextView emptyText;
    public final int statusId;
    public final ObjectRef selectedTab;
    public final TextView title;

    public ViewedByListener(ObjectRef cursor, ItemAdapter adapter, BooleanRef loading, IntHolder counter,
                            ProgressBar progressBar, TextView emptyText, int statusId, ObjectRef selectedTab,
                            TextView title) {
        this.cursor = cursor;
        this.adapter = adapter;
        this.loading = loading;
        this.counter = counter;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.statusId = statusId;
        this.selectedTab = selectedTab;
        this.title = title;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Upward scrolls, or scrolls with no vertical movement, never load. Lists whose layout
        // manager is not linear never load either, because only LinearLayoutManager gives the last
        // visible position.
        if (dy <= 0 || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // With 20 rows the threshold is 16, so seeing row 16 or later fires. This check passes on
        // every scroll frame near the end; refreshState with reset false drops the call while a
        // load runs or when the cursor is null.
        if (last >= this.adapter.getItemCount() - 4) {
            ViewedByHelper.refreshState(this.statusId, this.adapter, this.loading, this.counter, this.selectedTab,
                    this.cursor, this.progressBar, this.emptyText, this.title, false);
        }
    }
}
