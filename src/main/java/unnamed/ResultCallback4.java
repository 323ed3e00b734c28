package unnamed;

/**
 * Told when a Task completes (succeeded, failed or cancelled).
 */
public interface ResultCallback4 {
    void onComplete(Task task);
}
