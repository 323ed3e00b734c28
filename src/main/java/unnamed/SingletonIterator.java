/*
 * Yields value once, then reports itself exhausted through the done flag.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * A read-only iterator over one element.
 */
public final class SingletonIterator extends IteratorLike {
    public final Object value;
    public boolean done;

    public SingletonIterator(Object value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !this.done;
    }

    @Override
    public final Object next() {
        // Any call after the first throws instead of returning value again.
        if (this.done) {
            throw new NoSuchElementException();
        }
        this.done = true;
        return this.value;
    }
}
