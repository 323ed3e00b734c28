package unnamed;

/**
 * Something a failed job closes when it completes with a cause.
 */
public interface CancelHandler {
    void close();
}
