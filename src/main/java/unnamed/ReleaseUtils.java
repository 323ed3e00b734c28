package unnamed;

/** Releases a held resource of whatever kind it is. */
public final class ReleaseUtils {
    private ReleaseUtils() {
    }

    /** Closes a closeable, ends a session, runs a release action; null and other values are left alone. */
    public static void release(Object resource) {
        try {
            if (resource instanceof AutoCloseable) {
                ((AutoCloseable) resource).close();
            } else if (resource instanceof Session) {
                ((Session) resource).release();
            } else if (resource instanceof Runnable) {
                ((Runnable) resource).run();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
