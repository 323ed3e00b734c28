package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

/**
 * Hands queued tasks to a thread pool. A drainer takes tasks one at a time with {@link #poll} while
 * holding this scheduler's lock, and runs each with {@link #runTask} outside it.
 */
public final class TaskScheduler {
    public static final Logger LOG = Logger.getLogger(TaskScheduler.class.getName());

    /** The pool the drainers run on. */
    public final Pool pool;
    /** Tasks waiting to run; guarded by this scheduler. */
    public final ArrayDeque<QueuedTask> queue = new ArrayDeque<>();

    public TaskScheduler(ThreadPoolExecutor executor) {
        this.pool = new Pool(executor);
    }

    /** Takes the next waiting task, or null when none waits. Call with this scheduler locked. */
    public QueuedTask poll() {
        return queue.pollFirst();
    }

    /** Runs the task on the current thread, named after the task while it runs. */
    public static void runTask(TaskScheduler scheduler, QueuedTask task) {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(String.valueOf(task));
        try {
            task.run();
        } finally {
            thread.setName(oldName);
        }
    }

    /** Holds the executor the scheduler posts its drainers to. */
    public static final class Pool {
        public final Object target;

        public Pool(ThreadPoolExecutor target) {
            this.target = target;
        }
    }
}
