/*
 * Filters a source iterator lazily: hasNext pulls source elements until one passes the predicate,
 * then holds it for next.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the elements of a source iterator that the predicate accepts, in source order. */
public final class TransformedIterator implements Iterator {
    public final Iterator source;
    public final ObjectPredicate predicate;
    /**
     * Holds the accepted element between hasNext and next; hasPending marks it, so a held null
     * still counts as pending.
     */
    private Object pending;
    private boolean hasPending;

    public TransformedIterator(Iterator source, ObjectPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public boolean hasNext() {
        // Stops at the first accepted element, so repeated hasNext calls consume nothing more
        // while one is held.
        while (!this.hasPending && this.source.hasNext()) {
            Object candidate = this.source.next();
            if (this.predicate.apply(candidate)) {
                this.pending = candidate;
                this.hasPending = true;
            }
        }
        return this.hasPending;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object result = this.pending;
        this.pending = null;
        this.hasPending = false;
        return result;
    }
}
