package unnamed;

/**
 * Fails a graph provider that was reached in a state it does not allow.
 */
public final class ErrorUtil {
    private ErrorUtil() {
    }

    public static void fail() {
        throw new IllegalStateException("Check failed.");
    }
}
