package unnamed;

/**
 * Told when a Task completes (succeeded, failed or cancelled).
 */
public interface TaskCompleteListener {
    void onComplete(Task task);
}
