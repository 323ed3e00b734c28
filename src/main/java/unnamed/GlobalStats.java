package unnamed;

/** The client metrics that concern no one log source: the event store's storage stats. */
public final class GlobalStats {
    public final StorageStats storageMetrics;

    public GlobalStats(StorageStats storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
