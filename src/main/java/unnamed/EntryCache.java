package unnamed;

import java.util.LinkedHashMap;

/** The committed entries of a disk cache by key; callers lock the cache around a lookup. */
public final class EntryCache {
    public final LinkedHashMap<String, CacheEntry> entries = new LinkedHashMap<>(0, 0.75f, true);

    /** The committed entry for key, or null. */
    public CacheEntry lookup(String key) {
        return entries.get(key);
    }
}
