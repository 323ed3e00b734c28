/*
 * Delegates thread creation to the base factory, then renames each thread it returns.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes worker threads through a base factory and numbers their names. */
public final class ExecutorThreadFactory implements ThreadFactory {
    public final ThreadFactory base;
    /**
     * Per-instance counter; incrementAndGet gives each call a distinct number even across threads,
     * so names run inline-aware-1, inline-aware-2, and so on.
     */
    private final AtomicInteger count = new AtomicInteger();

    public ExecutorThreadFactory(ThreadFactory base) {
        this.base = base;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = base.newThread(runnable);
        // Replaces whatever name the base factory gave the thread.
        thread.setName("inline-aware-" + count.incrementAndGet());
        return thread;
    }
}
