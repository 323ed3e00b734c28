package unnamed;

import java.util.Objects;

/**
 * Thrown when an operation is started while another attempt of it is still running.
 */
public final class ConcurrentAttemptException extends IllegalStateException {
    public ConcurrentAttemptException(String operationName, Throwable cause) {
        // A null operation name throws NullPointerException before the message is built.
        super("Concurrent " + Objects.requireNonNull(operationName) + " attempts", cause);
    }

    public ConcurrentAttemptException() {
        super();
    }

    /**
     * The int argument is ignored; the message and cause are passed through unchanged.
     */
    public ConcurrentAttemptException(String message, Throwable cause, int defaults) {
        super(message, cause);
    }
}
