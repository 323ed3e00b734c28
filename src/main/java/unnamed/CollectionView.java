/*
 * Forwards iteration, size, membership, add, remove and clear straight to the wrapped collection,
 * so the inherited AbstractCollection bulk methods built on them, such as addAll and removeAll,
 * also act on it.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/** A view of a backing collection: reads and changes go to it. kind tags the view's role. */
public class CollectionView extends AbstractCollection {
    public final int kind;
    public final Collection delegate;

    public CollectionView(int kind, Object delegate) {
        this.kind = kind;
        // The cast happens here, so a delegate that is not a Collection fails at construction with
        // ClassCastException.
        this.delegate = (Collection) delegate;
    }

    @Override
    public Iterator iterator() {
        return delegate.iterator();
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public boolean contains(Object o) {
        return delegate.contains(o);
    }

    @Override
    public boolean add(Object o) {
        return delegate.add(o);
    }

    @Override
    public boolean remove(Object o) {
        return delegate.remove(o);
    }

    @Override
    public void clear() {
        delegate.clear();
    }
}
