package unnamed;

/**
 * One entry of a cache's content index: its numeric id, its key and its metadata.
 */
public final class CachedEntry {
    public final int trackId;
    public final String key;
    public Headers metadata;

    /** The content's spans on disk, by position. */
    public final java.util.TreeSet<CacheSegmentFile> spans = new java.util.TreeSet<>();
    /** The ranges locked for writing, as {position, length} (length -1: to the end). */
    public final java.util.ArrayList<long[]> lockedRanges = new java.util.ArrayList<>();

    public CachedEntry(int trackId, String key, Headers metadata) {
        this.trackId = trackId;
        this.key = key;
        this.metadata = metadata;
    }

    /** Locks [position, position + length) for writing; false when it overlaps a locked range. */
    public boolean lockRange(long position, long length) {
        for (long[] range : lockedRanges) {
            boolean endsBefore = length != -1 && position + length <= range[0];
            boolean startsAfter = range[1] != -1 && range[0] + range[1] <= position;
            if (!endsBefore && !startsAfter) {
                return false;
            }
        }
        lockedRanges.add(new long[] {position, length});
        return true;
    }

    /** Unlocks the range that starts at position. */
    public void unlockRange(long position) {
        lockedRanges.removeIf(range -> range[0] == position);
    }

    /** Whether one locked range covers [position, position + length) (length -1: to the end). */
    public boolean isFullyLocked(long position, long length) {
        for (long[] range : lockedRanges) {
            if (range[1] == -1 ? position >= range[0]
                    : length != -1 && range[0] <= position && position + length <= range[0] + range[1]) {
                return true;
            }
        }
        return false;
    }
}
