package unnamed;

/**
 * A log record type, registered with its encoder (TaskUtilsEncoder) in the log encoder registry
 * (which uses no members of it); also waits for pending tasks.
 */
public final class TaskUtils {
    private TaskUtils() {
    }

    /** A task that has already failed with failure. */
    public static Task forException(Exception failure) {
        Task task = new Task();
        task.setException(failure);
        return task;
    }

    /** Waits for the task and returns its value; its failure is thrown as it is. */
    public static Object await(PendingTask task) throws Exception {
        try {
            return task.get();
        } catch (java.util.concurrent.ExecutionException e) {
            Throwable cause = e.getCause();
            throw cause instanceof Exception ? (Exception) cause : e;
        }
    }
}
