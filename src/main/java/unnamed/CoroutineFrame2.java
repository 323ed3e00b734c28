package unnamed;

/** A read view of a committed cache entry (kind 1: opened right after its edit was committed). */
public final class CoroutineFrame2 {
    public final CacheEntry entry;
    public final int kind;

    public CoroutineFrame2(CacheEntry entry, int kind) {
        this.entry = entry;
        this.kind = kind;
    }
}
