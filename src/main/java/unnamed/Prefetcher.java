package unnamed;

/**
 * Process-wide flag of the feed's one-time prefetch: set before the prefetch task is queued, so it
 * runs once per process.
 */
public final class Prefetcher {
    public static boolean started;

    private Prefetcher() {
    }
}
