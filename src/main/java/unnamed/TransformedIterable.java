/*
 * Lazy view that wraps the source's iterator in a TransformedIterator with the stored function.
 * Each iterator call starts again from the source.
 */
package unnamed;

import java.util.Iterator;

public final class TransformedIterable extends AbstractIterable {
    public final Iterable source;
    public final ObjectPredicate transform;

    public TransformedIterable(Iterable iterable, ObjectPredicate objectPredicate) {
        this.source = iterable;
        this.transform = objectPredicate;
    }

    @Override
    public final Iterator iterator() {
        return new TransformedIterator(this.source.iterator(), this.transform);
    }
}
