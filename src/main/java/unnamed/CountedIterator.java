/*
 * Expands a source of CountedEntry items into repeated elements: each entry's element is returned
 * count times before the next entry is pulled.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class CountedIterator extends IteratorLike {
    public int remaining;
    public Object current;
    public final Iterator source;

    public CountedIterator(IteratorLike source) {
        super(0);
        this.source = source;
    }

    @Override
    public boolean hasNext() { return remaining > 0 || source.hasNext(); }

    @Override
    public Object next() {
        // An entry with count 3 yields its element on this call and on the next two calls.
        if (remaining <= 0) {
            CountedEntry entry = (CountedEntry) source.next();
            current = entry.element;
            remaining = entry.count();
        }
        remaining--;
        Object value = current;
        Objects.requireNonNull(value);
        return value;
    }
}
