package unnamed;

/**
 * Thrown when the result of a task that failed is read; the task's failure is the cause.
 */
public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
