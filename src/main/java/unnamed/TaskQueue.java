package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one at a time, in the order given. enqueue runs each on the executor it comes with;
 * submit and submitPriority run them on the queue's own thread, a priority task ahead of the
 * tasks still waiting.
 */
public final class TaskQueue {
    private final ArrayDeque<Object[]> pending = new ArrayDeque<>();
    private boolean running;
    private ExecutorService thread;

    /** Runs task on executor once every task enqueued before it has finished. */
    public void enqueue(Runnable task, Executor executor) {
        synchronized (this.pending) {
            this.pending.addLast(new Object[]{task, executor});
            if (this.running) {
                return;
            }
            this.running = true;
        }
        runNext();
    }

    private void runNext() {
        Object[] next;
        synchronized (this.pending) {
            next = this.pending.pollFirst();
            if (next == null) {
                this.running = false;
                return;
            }
        }
        Runnable task = (Runnable) next[0];
        try {
            ((Executor) next[1]).execute(() -> {
                try {
                    task.run();
                } finally {
                    runNext();
                }
            });
        } catch (RuntimeException e) {
            runNext();
            throw e;
        }
    }

    /**
     * Runs task on the queue's thread after the tasks before it; ordered is kept for the caller's
     * reading. A task that fails ends with its error on that thread; the tasks after it still run.
     */
    public void submit(ThrowingRunnable task, boolean ordered) {
        enqueue(() -> {
            try {
                task.run();
            } catch (FrameError | ParseFailure e) {
                throw new IllegalStateException(e);
            }
        }, ownThread());
    }

    /** Runs task on the queue's thread before any task still waiting. */
    public void submitPriority(Action2 task) {
        Executor executor = ownThread();
        synchronized (this.pending) {
            this.pending.addFirst(new Object[]{(Runnable) task::invoke, executor});
            if (this.running) {
                return;
            }
            this.running = true;
        }
        runNext();
    }

    private synchronized Executor ownThread() {
        if (this.thread == null) {
            this.thread = Executors.newSingleThreadExecutor();
        }
        return this.thread;
    }
}
