package unnamed;

/**
 * Error checks for the HTTP client.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /**
     * True for the AssertionError some Android versions throw from Socket.close when
     * getsockname fails; closing such a socket can be treated as done.
     */
    public static boolean isIgnorableError(AssertionError error) {
        return error.getCause() != null && error.getMessage() != null && error.getMessage().contains("getsockname failed");
    }

    /** source read through an in-memory buffer. */
    public static BufferedSourceWrapper buffer(ByteSourceStream source) {
        return new BufferedSourceWrapper(source);
    }
}
