package unnamed;

/** Base of the media errors: a checked exception with a message and a cause. */
public class MediaBaseException extends Exception {
    public MediaBaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
