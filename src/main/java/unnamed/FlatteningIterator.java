package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the elements of several iterators in turn. source yields the iterators; an empty one
 * is skipped.
 */
public final class FlatteningIterator implements Iterator {
    public IteratorState state = IteratorState.INITIAL;
    /** Yields the iterators to go through, in order. */
    public Iterator source;
    private Iterator current = Collections.emptyIterator();

    @Override
    public boolean hasNext() {
        while (!current.hasNext()) {
            if (source == null || !source.hasNext()) {
                state = IteratorState.DONE;
                return false;
            }
            current = (Iterator) source.next();
        }
        state = IteratorState.READY;
        return true;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return current.next();
    }

    @Override
    public void remove() {
        current.remove();
    }
}
