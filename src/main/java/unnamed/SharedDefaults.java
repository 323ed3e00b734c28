package unnamed;

// Holds a shared default CacheStore
public abstract class SharedDefaults {
    /**
     * Built once when the class loads; every user shares this one instance.
     */
    public static final CacheStore DEFAULT_SCHEDULER;
    static {
        DEFAULT_SCHEDULER = new CacheStore(new ExecutorFactory(2));
    }
}
