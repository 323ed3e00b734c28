/*
 * Records, for one track id and key, a metadata map, a list of segments and a sorted range set.
 * containsRange answers whether a single segment covers a requested range, while equals compares
 * id, key, sorted ranges and metadata but never the segment list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeSet;

public final class ChunkIndex {

    public final String key;
    public ByteArrayMap metadata;
    public final ArrayList segments;
    public final TreeSet sortedRanges;
    public final int trackId;

    public ChunkIndex(int trackId, String key, ByteArrayMap metadata) {
        super();
        this.trackId = trackId;
        this.key = key;
        this.metadata = metadata;
        this.sortedRanges = new TreeSet();
        this.segments = new ArrayList();
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null || ChunkIndex.class != obj.getClass()) {
            return false;
        }
        ChunkIndex other = (ChunkIndex)obj;
        return this.trackId == other.trackId && this.key.equals(other.key) && this.sortedRanges.equals(other.sortedRanges) && this.metadata.equals(other.metadata);
    }

    /**
     * Segments are scanned in list order. Example: a segment at 100 with length 50 covers position
     * 110 with length 30, since 140 ≤ 150. An open-ended segment covers any position at or after
     * its start, while a query with length -1 is covered only by such a segment.
     */
    public final boolean containsRange(long position, long length) {
        int i = 0;
        while(i < this.segments.size()) {
            Segment segment = (Segment)this.segments.get(i);
            long start = segment.position;
            long segmentLength = segment.length;
            // A segment length of -1 means the segment is open-ended.
            if(segmentLength == -1L ? position >= start : length != -1L && start <= position && position + length <= start + segmentLength) {
                return true;
            }
            ++i;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // hashCode leaves out sortedRanges, which equals also compares, so equal instances still
        // hash alike.
        int hash = HashUtil.combine(this.trackId * 31, this.key, 31);
        return this.metadata.hashCode() + hash;
    }
}
