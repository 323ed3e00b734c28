package unnamed;

/**
 * An encoder failure, as handed to EncoderListener.handle.
 */
public final class ErrorInfo2 extends Exception {
    public ErrorInfo2(String message, Throwable cause) {
        super(message, cause);
    }
}
