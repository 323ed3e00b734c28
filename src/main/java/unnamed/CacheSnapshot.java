package unnamed;

/** A read view of a committed cache entry (kind 1: opened right after its edit was committed). */
public final class CacheSnapshot {
    public final CacheEntry entry;
    public final int kind;

    public CacheSnapshot(CacheEntry entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }
}
