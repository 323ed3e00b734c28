package unnamed;

/** Throws the index errors of the list classes. */
public final class IndexErrors {
    private IndexErrors() {
    }

    public static void fail(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
