package unnamed;

/**
 * Stateless {@link FeedRow} with a shared instance.
 */
public final class NoopSingleton extends FeedRow {
    /**
     * Holds no state, so one shared instance can stand in for every use.
     */
    public static final NoopSingleton INSTANCE = new NoopSingleton();
}
