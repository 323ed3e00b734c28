package unnamed;

public abstract class Checks3 {

    /**
     * A null value throws NullPointerException with the given message.
     */
    public static void checkNotNull(final String nullPointerException, final Object value) {
        if (value != null) {
            return;
        }
        throw new NullPointerException(nullPointerException);
    }
}
