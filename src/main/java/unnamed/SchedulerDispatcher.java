package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The default coroutine dispatcher: a pool with one thread per processor (at least two). */
public final class SchedulerDispatcher extends AbstractBaseConstants {
    public final ExecutorService executor = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), runnable -> {
                Thread thread = new Thread(runnable, "DefaultDispatcher-worker");
                thread.setDaemon(true);
                return thread;
            });

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        this.executor.execute(block);
    }
}
