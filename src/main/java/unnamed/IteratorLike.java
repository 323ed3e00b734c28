package unnamed;

import java.util.Iterator;

/** An iterator that can't remove: the base of the immutable collections' iterators. */
public abstract class IteratorLike implements Iterator, ReadOnlyMarker {
    protected IteratorLike() {
    }

    /** The argument is a marker with no meaning. */
    protected IteratorLike(int marker) {
    }

    /** Always refuses: the collection can't be changed. */
    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
