package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.concurrent.ExecutorService;

public final class ScrollToPositionTask implements Runnable {
    public final int index;
    public final CommentListLoader owner;
    public final LinearLayoutManager layoutManager;
    public final long startTime;
    public final long endTime;

    public ScrollToPositionTask(int index, CommentListLoader owner, LinearLayoutManager layoutManager, long startTime, long endTime) {
        this.index = index;
        this.owner = owner;
        this.layoutManager = layoutManager;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        CommentListLoader loader = this.owner;
        // Drops stale tasks: only the loader's current request id goes on.
        if (this.index != loader.requestId) {
            return;
        }
        Listing2 adapter = loader.adapter;
        // The loader row is switched on and item 0 refreshed only when it was not already shown.
        if (!adapter.showLoader) {
            adapter.showLoader = true;
            adapter.refreshItem(0);
        }
        this.layoutManager.f1(0, 0);
        ExecutorService executorService = BackgroundExecutor.executor;
        // The continuation carries the same index as this task.
        BackgroundExecutor.submit(new LiveApiTask(this.startTime, this.endTime, new ResultContinuation(this.index, loader)));
    }
}
