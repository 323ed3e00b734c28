package unnamed;

/**
 * Passes through source values up to and including the first one at or above limit. For example,
 * source 1, 3, 5, 7 with limit 4 yields 1, 3, 5.
 */
public final class LimitedIterator implements yf5 {
    public boolean exhausted;
    public final long limit;
    public final yf5 source;

    public LimitedIterator(yf5 source, long limit) {
        this.source = source;
        this.limit = limit;
    }

    @Override
    public final yf5 a() {
        // The copy starts not exhausted, whatever state this iterator is in.
        return new LimitedIterator(this.source.a(), this.limit);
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
            this.exhausted = true;
        }
        return next;
    }
}
