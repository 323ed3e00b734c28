package unnamed;

/**
 * Thrown by the handler a channel calls for an element it could not deliver.
 */
public final class UndeliveredElementException extends RuntimeException {
    public UndeliveredElementException(String message, Throwable cause) {
        super(message, cause);
    }
}
