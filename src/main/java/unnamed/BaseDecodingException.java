package unnamed;

/** A failure to decode data. */
public class BaseDecodingException extends Exception {
    public BaseDecodingException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseDecodingException(Throwable cause) {
        super(cause);
    }
}
