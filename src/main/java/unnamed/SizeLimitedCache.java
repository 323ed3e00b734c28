package unnamed;

import java.util.TreeSet;

public final class SizeLimitedCache {
    public final TreeSet entries = new TreeSet(new SortComparator(11));
    public long size;

    public final void evict(as4 cache, long extraBytes) {
        // Evict oldest entries while the total would exceed 120 MiB
        while (this.size + extraBytes > 125829120 && !this.entries.isEmpty()) {
            Object first = this.entries.first();
            synchronized (cache) {
                cache.j((bs4) first);
            }
        }
    }

    public final void add(as4 cache, bs4 entry) {
        // entry.Z is added to size even if an equal entry was already in the set.
        this.entries.add(entry);
        this.size += entry.Z;
        evict(cache, 0L);
    }
}
