package unnamed;

public abstract class Checks3 {

    /**
     * A null value is passed to zk4.e along with the given string.
     */
    public static void checkNotNull(final String nullPointerException, final Object value) {
        if (value != null) {
            return;
        }
        zk4.e(nullPointerException);
    }
}
