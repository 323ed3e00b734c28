/*
 * A Runnable that acts only while its index still equals the owner's requestId, so a newer request
 * turns older queued tasks into no-ops. When it acts, it shows the loader row, scrolls to the top,
 * and runs a LiveApiTask for startTime to endTime. That task's callback comes from
 * olderPageCallback(index).
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollToPositionTask implements Runnable {
    public final int index;
    public final ListScrollBinder owner;
    public final LinearLayoutManager layoutManager;
    public final long startTime;
    public final long endTime;

    public ScrollToPositionTask(int index, ListScrollBinder owner, LinearLayoutManager layoutManager, long startTime, long endTime) {
        this.index = index;
        this.owner = owner;
        this.layoutManager = layoutManager;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        ListScrollBinder loader = this.owner;
        if (this.index != loader.requestId) {
            return;
        }
        LiveCommentAdapter adapter = loader.adapter;
        // The loader row is switched on (inserted at 0) only when it was not already shown.
        if (!adapter.showLoader) {
            adapter.showLoader = true;
            adapter.notifyItemInserted(0);
        }
        // Offset 0 puts item 0 flush with the top of the list.
        this.layoutManager.scrollToPositionWithOffset(0, 0);
        LiveCallApi.execute(new LiveApiTask(this.startTime, this.endTime, loader.olderPageCallback(this.index)));
    }
}
