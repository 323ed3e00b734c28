/*
 * Iterable over an array of iterables: each iterator() call wraps an IndexedListIterator sized to
 * the array as the source of a new FlatteningIterator set to INITIAL.
 */
package unnamed;

import java.util.Iterator;

public final class ConcatenatedIterable extends AbstractIterable {
    public final Iterable[] iterables;

    public ConcatenatedIterable(Iterable[] iterables) {
        this.iterables = iterables;
    }

    @Override
    public final Iterator iterator() {
        IndexedListIterator elementType2 = new IndexedListIterator(this, this.iterables.length);
        FlatteningIterator flatteningIterator = new FlatteningIterator();
        flatteningIterator.state = IteratorState.INITIAL;
        flatteningIterator.source = elementType2;
        return flatteningIterator;
    }
}
