/*
 * Wraps an iterator of strings, passing hasNext through unchanged and wrapping each next element
 * in a StringValue; a non-String element makes next throw ClassCastException.
 */
package unnamed;

import java.util.Iterator;

public final class MappingStringIterator implements Iterator {
    public final Iterator iterator;

    public MappingStringIterator(Iterator iterator2) {
        this.iterator = iterator2;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return new StringValue((String) this.iterator.next());
    }
}
