/*
 * Runs each submitted task either on a fixed pool of two threads or by posting it to a handler on
 * the main looper, chosen by the kind given at construction. The constructor stores the matching
 * target, and execute casts that same field back by kind.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DispatchExecutor implements Executor {
    public static volatile DispatchExecutor instance;
    public final int kind;
    public final Object target;

    // Kind 1 posts to the main thread; any other kind runs on a pool of two threads.
    public DispatchExecutor(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                // The handler is bound to the main looper, so tasks posted through it run on the
                // UI thread.
                this.target = new LooperHandler(Looper.getMainLooper());
                Looper.getMainLooper();
                break;
            default:
                this.target = Executors.newFixedThreadPool(2, new NamedThreadFactory(0));
                break;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) this.target).execute(runnable);
                break;
            default:
                ((LooperHandler) this.target).post(runnable);
                break;
        }
    }
}
