package unnamed;

/**
 * An encoder failure, as handed to ErrorReporter3.handle.
 */
public final class ErrorInfo2 extends Exception {
    public ErrorInfo2(String message, Throwable cause) {
        super(message, cause);
    }
}
