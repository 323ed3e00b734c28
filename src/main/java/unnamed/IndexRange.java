/*
 * Holds a start index, an end index and whether the end is included.
 */
package unnamed;

public final class IndexRange {
    /** The range holding no index. */
    public static final IndexRange EMPTY = new IndexRange(1, 0, true);

    public final int start;
    public final boolean inclusive;
    /**
     * Unlike start and inclusive, end can be changed after construction.
     */
    public int end;

    public IndexRange(int start, int end, boolean inclusive) {
        this.start = start;
        this.inclusive = inclusive;
        this.end = end;
    }
}
