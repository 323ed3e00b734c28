package unnamed;

/** Error texts and the throws that take more than a message (see Failures for the plain ones). */
public final class Errors {
    private Errors() {
    }

    /** The throwable's message, or its class name when it has none. */
    public static String describe(Throwable error) {
        String message = error.getMessage();
        return message != null ? message : error.getClass().getName();
    }

    /** Throws IllegalArgumentException with the message followed by the value. */
    public static void illegalArgument(String message, Object value) {
        throw new IllegalArgumentException(message + value);
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    /** For a value no branch of an exhaustive switch expects. */
    public static void noWhenBranch() {
        throw new IllegalStateException("Unexpected value: no branch matched");
    }

    /** Throws a RuntimeException with the message, caused by e. */
    public static void rethrow(String message, Exception e) {
        throw new RuntimeException(message, e);
    }
}
