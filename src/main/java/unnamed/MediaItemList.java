/*
 * Holds media items kept sorted by ITEM_COMPARATOR together with a window offset. EMPTY_AT_ZERO is
 * the same instance as EMPTY, and the two index keys are base-36 renderings of 0 and 1, "0" and
 * "1".
 */
package unnamed;

import java.util.List;

public final class MediaItemList {
    public static final String INDEX_KEY_0;
    public static final String INDEX_KEY_1;
    public static final OnResultOfComparator ITEM_COMPARATOR;
    public static final MediaItemList EMPTY;
    /** No cues, at time 0. */
    public static final MediaItemList EMPTY_AT_ZERO;
    public final ColumnBatch items;
    public final long windowOffset;

    static {
        NaturalOrdering2 naturalOrdering = NaturalOrdering2.NATURAL;
        ITEM_COMPARATOR = new OnResultOfComparator(new DispatchingAdapter(14), naturalOrdering);
        IndexedListIterator emptyIterator = ImmutableList2.EMPTY_ITERATOR;
        EMPTY = new MediaItemList(0L, ColumnBatch.EMPTY);
        EMPTY_AT_ZERO = EMPTY;
        String str = AtomTypeNames.TAG;
        INDEX_KEY_0 = Integer.toString(0, 36);
        INDEX_KEY_1 = Integer.toString(1, 36);
    }

    public MediaItemList(long j, List list) {
        // Items are stored in ITEM_COMPARATOR order, not in the order the caller gave.
        this.items = ImmutableList2.sortedCopyOf(list, ITEM_COMPARATOR);
        this.windowOffset = j;
    }
}
