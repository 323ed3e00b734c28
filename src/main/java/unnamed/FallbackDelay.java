/*
 * Runs coroutine timeouts and delayed resumes on one scheduled executor thread, shared through
 * INSTANCE. invokeOnTimeout schedules the block and wraps its future in a DisposableFutureHandle.
 * scheduleResumeAfterDelay schedules a resume with KotlinUnit and ties the future to the
 * continuation's cancellation.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Delays for dispatchers that can't schedule: one shared timer thread runs them. */
public final class FallbackDelay implements Delay {
    public static final FallbackDelay INSTANCE = new FallbackDelay();

    /**
     * The single thread is a daemon, so timers still pending do not keep the process from exiting.
     */
    public final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "kotlinx.coroutines.DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public Coroutine invokeOnTimeout(long timeMillis, TimeoutCoroutine block, CoroutineContext context) {
        return new DisposableFutureHandle(this.timer.schedule(block, timeMillis, TimeUnit.MILLISECONDS));
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuationImpl continuation) {
        ScheduledFuture future = this.timer.schedule(() -> continuation.resume(KotlinUnit.INSTANCE), timeMillis, TimeUnit.MILLISECONDS);
        // A handler built around the scheduled future is registered to run when the continuation
        // is cancelled.
        continuation.invokeOnCancellation(new CancelFutureHandler(0, future));
    }
}
