package unnamed;

/** What an EventChannel gives for a send or receive that failed: closed, empty or full. */
public final class FailedResult {
    /** Why the channel is closed; null when it is open (empty or full). */
    public final Throwable cause;

    public FailedResult(Throwable cause) {
        this.cause = cause;
    }
}
