package unnamed;

import java.util.concurrent.Executors;

/** Makes a scheduled thread pool of the given size when first asked (for a CacheStore). */
public final class ExecutorFactory implements Action2 {
    public final int threadCount;

    public ExecutorFactory(int threadCount) {
        this.threadCount = threadCount;
    }

    @Override
    public Object invoke() {
        return Executors.newScheduledThreadPool(this.threadCount);
    }
}
