package unnamed;

import java.util.ArrayList;

/**
 * The event loop of one thread: continuations resumed while another one runs on this thread are
 * queued here and run in order once it returns, so nested resumes don't grow the stack.
 */
public final class ThreadEventLoop extends RefCountedTask {
    private static final ThreadLocal<ThreadEventLoop> LOOP = ThreadLocal.withInitial(ThreadEventLoop::new);

    /** This thread's event loop. */
    public static RefCountedTask current() {
        return LOOP.get();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        enqueueTask(new QueuedTask() {
            @Override
            public void run() {
                block.run();
            }
        });
    }

    /** Drops the queued work; the loop is no longer used. */
    @Override
    public void shutdown() {
        if (this.taskQueue != null) {
            this.taskQueue.clear();
        }
        LOOP.remove();
    }

    @Override
    public long pendingCount() {
        return this.taskQueue == null ? 0L : this.taskQueue.size();
    }
}
