package unnamed;

import java.util.Iterator;

/**
 * An {@link Iterator} that transforms the elements of a backing iterator on
 * the fly and also allows removal.
 */
public abstract class TransformingIterator implements Iterator {
    public final Iterator delegate;

    public TransformingIterator(Iterator iterator) {
        // Fails at construction on a null iterator rather than on first use.
        iterator.getClass();
        this.delegate = iterator;
    }

    public abstract Object transform(Object obj);

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // transform runs on every call, and results are not cached.
        return transform(this.delegate.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Removal works only if the backing iterator supports it.
        this.delegate.remove();
    }
}
