package unnamed;

/**
 * An encoder failure, as handed to EncoderListener.handle.
 */
public final class EncoderException extends Exception {
    public EncoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
