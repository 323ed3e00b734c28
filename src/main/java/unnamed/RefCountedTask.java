/*
 * Reference-counted holder with a lazily created queue of tasks that are run one at a time.
 * acquire and release adjust one packed counter. release calls shutdown once the count drops to
 * zero or below, but only after a non-unconfined acquire has set closing.
 */
package unnamed;

public abstract class RefCountedTask extends AbstractBaseConstants {
    public static final int DEFAULT_FLAGS = 0;
    // unconfined users count in the upper 32 bits, others in the lower ones
    public long refCount;
    public boolean closing;
    public TaskDeque taskQueue;

    public abstract void shutdown();

    public abstract long pendingCount();

    @Override
    public final AbstractBaseConstants withFlags(int flags) {
        // The flags argument is ignored; parallelism 1 is checked and this is returned.
        Checks.checkParallelism(1);
        return this;
    }

    public final void release(boolean unconfined) {
        // Example: acquire(false) then acquire(true) gives 4294967297; release(true) leaves 1, and
        // release(false) leaves 0, which triggers shutdown.
        this.refCount -= unconfined ? 4294967296L : 1L;
        if (this.refCount <= 0L && this.closing) {
            this.shutdown();
        }

    }

    public final void enqueueTask(QueuedTask task) {
        TaskDeque queue = this.taskQueue;
        if (queue == null) {
            queue = new TaskDeque();
            this.taskQueue = queue;
        }

        queue.addLast(task);
    }

    public final void acquire(boolean unconfined) {
        this.refCount += unconfined ? 4294967296L : 1L;
        if (!unconfined) {
            this.closing = true;
        }

    }

    public final boolean runNextTask() {
        TaskDeque queue = this.taskQueue;
        if (queue != null) {
            // Returns true only when a queued task was taken and run; the task runs on the
            // caller's thread.
            QueuedTask task = (queue.isEmpty() ? null : queue.removeFirst());
            if (task != null) {
                task.run();
                return true;
            }
        }

        return false;
    }

}
