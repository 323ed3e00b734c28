package unnamed;

/**
 * Completion of the work an {@link IntentHolder}'s intent started: it completes once; later
 * completions are ignored.
 */
public final class MetricsCounter {
    private boolean completed;

    /** Completes with the result; false when it was already complete. */
    public final synchronized boolean complete(Object result) {
        if (this.completed) {
            return false;
        }
        this.completed = true;
        return true;
    }
}
