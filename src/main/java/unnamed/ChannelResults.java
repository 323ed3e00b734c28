package unnamed;

/** Checks of EventChannel results. */
public final class ChannelResults {
    private ChannelResults() {
    }

    /** Throws the cause when the result is a failure of a closed channel; otherwise does nothing. */
    public static void verify(Object result) {
        if (result instanceof FailedResult && ((FailedResult) result).cause != null) {
            Throwable cause = ((FailedResult) result).cause;
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
