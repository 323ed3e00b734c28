/*
 * An access-ordered map that caps its size at the owning SessionCache's maxEntries and reports
 * each evicted entry to that cache's listener.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap {

    public final SessionCache cacheOwner;

    public LruMap(SessionCache owner) {
        super(16, 0.75f, true);
        this.cacheOwner = owner;
    }

    @Override
    public final boolean removeEldestEntry(java.util.Map.Entry eldest) {
        SessionCache owner = this.cacheOwner;
        // A maxEntries of zero or less means no cap. With a cap of 2, the third entry evicts the
        // least recently used one.
        boolean overLimit = owner.maxEntries > 0 && size() > owner.maxEntries;
        if (overLimit) {
            SessionCacheEntry stripped = (SessionCacheEntry) eldest.getValue();
            SessionCache.notifyEvicted(owner.listener, stripped.key, stripped);
        }
        return overLimit;
    }
}
