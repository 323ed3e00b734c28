/*
 * Runs each dispatched block on a fixed pool of daemon worker threads, one per processor and never
 * fewer than two; the single shared instance owns that pool.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The default dispatcher: coroutines run on a pool of daemon threads, one per processor (at least
 * two).
 */
public final class DispatcherDefaults extends AbstractBaseConstants {
    public static final DispatcherDefaults DEFAULT = new DispatcherDefaults();

    private final ExecutorService pool;

    private DispatcherDefaults() {
        // Numbers workers 1, 2, 3 in creation order.
        final AtomicInteger count = new AtomicInteger();
        // On one core max(2, 1) gives two threads; on eight cores, eight.
        this.pool = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "DefaultDispatcher-worker-" + count.incrementAndGet());
                // Daemon workers do not keep the JVM running once only they remain.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        // The context is ignored; blocks queue when every worker is busy.
        this.pool.execute(block);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
