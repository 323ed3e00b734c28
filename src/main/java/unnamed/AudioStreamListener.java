package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs tasks one at a time, in the order given, on a delegate executor. One worker
 * ({@link TaskRunnable2} kind 26) drains the queue; state is 1 idle, 2 queuing the worker, 3 worker
 * queued, 4 running.
 */
public final class AudioStreamListener implements Executor {
    public final Executor executor;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    /** How many drains have started; tells a queued worker apart from one that already ran. */
    public long runCount;
    public final TaskRunnable2 worker = new TaskRunnable2(26, this);

    public AudioStreamListener(Executor executor) {
        if (executor == null) {
            throw new NullPointerException("executor");
        }
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        if (task == null) {
            throw new NullPointerException("task");
        }
        long queuedRunCount;
        synchronized (queue) {
            // A worker that is queued or running will pick the task up.
            if (state == 4 || state == 3) {
                queue.add(task);
                return;
            }
            queuedRunCount = runCount;
            queue.add(task);
            state = 2;
        }
        try {
            executor.execute(worker);
        } catch (RuntimeException | Error e) {
            synchronized (queue) {
                // The worker couldn't be queued: take the task back unless a drain already took it.
                boolean removed = (state == 1 || state == 2) && queue.removeLastOccurrence(task);
                if (!(e instanceof RejectedExecutionException) || removed) {
                    throw e;
                }
            }
            return;
        }
        synchronized (queue) {
            if (runCount == queuedRunCount && state == 2) {
                state = 3;
            }
        }
    }

    @Override
    public String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + executor + "}";
    }
}
