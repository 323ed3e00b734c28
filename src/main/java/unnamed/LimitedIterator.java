/*
 * Wraps a timestamp iterator and ends it right after it yields the first value at or above limit,
 * so that value is still returned.
 */
package unnamed;

public final class LimitedIterator implements TimestampIterator {
    public boolean exhausted;
    public final long limit;
    public final TimestampIterator source;

    public LimitedIterator(TimestampIterator source, long limit) {
        this.source = source;
        this.limit = limit;
    }

    @Override
    public final TimestampIterator copyOf() {
        return new LimitedIterator(this.source.copyOf(), this.limit);
    }

    @Override
    public final boolean hasNext() {
        return !this.exhausted && this.source.hasNext();
    }

    @Override
    public final long next() {
        Preconditions2.checkState(hasNext());
        long next = this.source.next();
        // Stop after the first value that reaches the limit
        if (this.limit <= next) {
            // For example, a source of 10, 20, 30 with limit 20 yields 10 and 20, and then hasNext
            // is false.
            this.exhausted = true;
        }
        return next;
    }
}
