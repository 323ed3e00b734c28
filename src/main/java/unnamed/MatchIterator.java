/*
 * Lazily splits the search input into index ranges between the matches that nextMatch finds, like
 * a string split with an optional limit on pieces. nextState records whether an item is pending
 * (1), finished (0) or not yet computed (-1). This lets hasNext and next share one computeNext
 * result, so each range is computed only once.
 */
package unnamed;

import java.util.Iterator;

public final class MatchIterator implements Iterator, ReadOnlyMarker {
    public IndexRange nextItem;
    /**
     * Counts computeNext calls, and only while a positive limit is set.
     */
    public int getNextState;
    public final RangeSearch matcher;
    public int nextState;
    public int nextStart;
    public int nextSearchIndex;

    public MatchIterator(RangeSearch search) {
        this.matcher = search;
        this.nextState = -1;
        this.nextSearchIndex = this.nextStart = MathUtils2.coerceIn(0, 0, search.input.length());
    }

    // Finds the next delimited range and stores it in nextItem.
    public final void computeNext() {
        RangeSearch search = this.matcher;
        CharSequence charSequence = search.input;
        int i = this.nextSearchIndex;
        // A negative search index means the final range has already been produced.
        if (i < 0) {
            this.nextState = 0;
            this.nextItem = null;
            return;
        }
        int limit = search.limit;
        // With limit 2, the second call reaches the limit and returns the rest of the input as the
        // last range, so there are never more than limit ranges.
        if (limit > 0 && ++this.getNextState >= limit || i > charSequence.length()) {
            Object empty = IndexRange.EMPTY;
            this.nextItem = new IndexRange(this.nextStart, charSequence.length() - 1, true);
            this.nextSearchIndex = -1;
        } else {
            Pair2 match = (Pair2) search.nextMatch.invoke(charSequence, this.nextSearchIndex);
            if (match == null) {
                Object empty = IndexRange.EMPTY;
                this.nextItem = new IndexRange(this.nextStart, charSequence.length() - 1, true);
                this.nextSearchIndex = -1;
            } else {
                int intValue = ((Number) match.first).intValue();
                int intValue2 = ((Number) match.second).intValue();
                this.nextItem = new IndexRange(this.nextStart, intValue - 1, true);
                // A match (start, length) ends the current range at start - 1, and the next range
                // begins after the match. A zero-length match moves the search one further so it
                // cannot match the same spot forever. For "a,b" with the comma at 1, this gives
                // 0..0 and then 2..2.
                this.nextSearchIndex = (this.nextStart = intValue + intValue2) + (intValue2 == 0 ? 1 : 0);
            }
        }
        this.nextState = 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.nextState == -1) {
            computeNext();
        }
        return this.nextState == 1;
    }

    @Override
    public final Object next() {
        if (this.nextState == -1) {
            computeNext();
        }
        if (this.nextState == 0) {
            CallbackAdapter3.throwNoSuchElement();
        }
        IndexRange item = this.nextItem;
        item.getClass();
        this.nextItem = null;
        // Resetting the state to -1 makes the following hasNext or next compute a fresh range.
        this.nextState = -1;
        return item;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
