package unnamed;

/**
 * A suspended caller waiting to be resumed with a value.
 */
public interface PendingContinuation {
    void resume(Object value);
}
