package unnamed;

/** Thrown when the device's codec list cannot be queried. */
public class CodecQueryException extends Exception {
    public CodecQueryException(Throwable cause) {
        super("Failed to query underlying media codecs", cause);
    }

    public CodecQueryException(String message, Throwable cause) {
        super(message, cause);
    }
}
