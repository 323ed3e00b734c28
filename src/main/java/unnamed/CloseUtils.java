package unnamed;

/** Closing resources after a block, keeping the block's failure first. */
public final class CloseUtils {
    /**
     * Closes the resource after a block: with no failure a failure of close is thrown; after a
     * failure of the block a failure of close is added to it as suppressed.
     */
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            try {
                resource.close();
            } catch (Exception e) {
                CloseUtils.<RuntimeException>rethrow(e);
            }
        } else {
            try {
                resource.close();
            } catch (Throwable closeError) {
                cause.addSuppressed(closeError);
            }
        }
    }

    /** Same as {@link #closeFinally(AutoCloseable, Throwable)}. */
    public static void closeSuppressed(AutoCloseable resource, Throwable cause) {
        closeFinally(resource, cause);
    }

    /** Closes the resource, ignoring a failure (a runtime failure still passes). */
    public static void closeQuietly(AutoCloseable resource) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
            // Closing quietly.
        }
    }

    /** Throws the failure without declaring it (as compiled Kotlin code does). */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable failure) throws T {
        throw (T) failure;
    }

    /** Same as {@link #closeFinally(AutoCloseable, Throwable)}. */
    public static void closeQuietly(AutoCloseable resource, Throwable cause) {
        closeFinally(resource, cause);
    }

}
