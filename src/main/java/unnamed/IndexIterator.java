/*
 * Read-only iterator over an arithmetic run of ints from start to finish, stepping by step, with
 * finish included. nextInt returns the current value and advances, and hasMore turns false once
 * finish has been returned.
 */
package unnamed;

import java.util.Iterator;

public final class IndexIterator implements Iterator, ReadOnlyMarker {
    public final int step;
    public final int finalElement;
    public boolean hasMore;
    public int nextValue;

    public IndexIterator(int start, int finish, int step) {
        this.step = step;
        this.finalElement = finish;
        boolean flag = false;
        // The run is empty when a positive step starts past finish, or a non-positive step starts
        // below it; for example, (5, 1, 1) is empty.
        if (step > 0 ? start <= finish : start >= finish) {
            flag = true;
        }
        this.hasMore = flag;
        // When empty, nextValue is set to finish, so the first nextInt reaches the finish branch
        // with hasMore false and throws.
        this.nextValue = !flag ? finish : start;
    }

    public final boolean hasNext() {
        return this.hasMore;
    }

    public final Object next() {
        return nextInt();
    }

    public final int nextInt() {
        int i = this.nextValue;
        // Example (0, 4, 2): the calls return 0, 2 and 4, and returning 4 clears hasMore.
        if (i == this.finalElement) {
            if (!this.hasMore) {
                ExceptionHelper.throwNoSuchElement();
                return 0;
            }
            this.hasMore = false;
        } else {
            this.nextValue = this.step + i;
        }
        return i;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
