package unnamed;

import java.util.TreeSet;

public final class SizeLimitedCache {
    public final TreeSet entries = new TreeSet(new SortComparator(11));
    public long size;

    public final void evict(DiskCache cache, long extraBytes) {
        // Evict oldest entries while the total would exceed 120 MiB
        while (this.size + extraBytes > 125829120 && !this.entries.isEmpty()) {
            Object first = this.entries.first();
            synchronized (cache) {
                cache.removeSpan((CacheSegmentFile) first);
            }
        }
    }

    public final void add(DiskCache cache, CacheSegmentFile entry) {
        // entry.length is added to size even if an equal entry was already in the set.
        this.entries.add(entry);
        this.size += entry.length;
        evict(cache, 0L);
    }
}
