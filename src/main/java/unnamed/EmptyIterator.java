/*
 * A shared iterator with no elements: hasNext is always false, and next always throws.
 */
package unnamed;

import java.util.NoSuchElementException;

/** The iterator over nothing. */
public final class EmptyIterator extends IteratorLike {
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    /**
     * Private, so INSTANCE stays the only one.
     */
    private EmptyIterator() {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
