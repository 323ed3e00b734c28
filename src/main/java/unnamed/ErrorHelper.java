package unnamed;

/** Throws the index errors of the collection classes. */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void fail(String message) {
        throw new ArrayIndexOutOfBoundsException(message);
    }
}
