package unnamed;

/** A session kept in a SessionCache's LruMap, with the key it is filed under. */
public final class SessionCacheEntry {
    public final Object key;

    public SessionCacheEntry(Object key) {
        this.key = key;
    }
}
