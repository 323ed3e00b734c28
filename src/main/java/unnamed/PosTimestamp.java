package unnamed;

/**
 * A timestamp together with an index and a count.
 */
public final class PosTimestamp {

    /**
     * Immutable. The constructor takes index, count, then timestamp.
     */
    public final int index;
    public final long timestamp;
    public final int count;

    public PosTimestamp(int firstIndex, int itemCount, long firstPackageTimestamp) {
        this.timestamp = firstPackageTimestamp;
        this.index = firstIndex;
        this.count = itemCount;
    }
}
