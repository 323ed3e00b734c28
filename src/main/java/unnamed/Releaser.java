package unnamed;

/** Closes what an owner held, when there is something. */
public final class Releaser {
    private Releaser() {
    }

    public static void release(Logger4 log) {
        if (log != null) {
            log.close();
        }
    }
}
