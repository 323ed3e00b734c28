package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/** Blocks the calling (background) thread until a Task is complete. */
public final class TaskWaiter {
    private TaskWaiter() {
    }

    /** The task's result; its failure is thrown as an ExecutionException, a cancel as a CancellationException. */
    public static Object await(Task task) throws ExecutionException, InterruptedException {
        synchronized (task.lock) {
            while (!task.complete) {
                // Task has no completion signal, so the wait is re-checked every few milliseconds.
                task.lock.wait(10L);
            }
            if (task.canceled) {
                throw new CancellationException("Task was canceled");
            }
            if (task.exception != null) {
                throw new ExecutionException(task.exception);
            }
            return task.result;
        }
    }
}
