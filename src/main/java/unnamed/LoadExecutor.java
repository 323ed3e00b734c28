package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs a media period's loads, one at a time, on a thread of its own. */
public final class LoadExecutor {
    public final ExecutorService executor;

    public LoadExecutor(String threadName) {
        this.executor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, threadName));
    }

    /**
     * Stops taking loads; the callback, when given, runs on the loading thread once the loads
     * queued before it are done.
     */
    public void release(Runnable callback) {
        if (callback != null) {
            executor.execute(callback);
        }
        executor.shutdown();
    }
}
