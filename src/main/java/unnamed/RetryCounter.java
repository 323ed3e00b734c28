package unnamed;

/**
 * Attempts left before a retried job gives up; each failed attempt takes one.
 */
public final class RetryCounter {
    public int remaining;

    public RetryCounter(int remaining) {
        this.remaining = remaining;
    }
}
