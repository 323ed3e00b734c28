package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the first set of a {@link CombinedSetView} and gives the elements the view contains (those
 * in both sets, or those not equal to the excluded element).
 */
public final class SetViewIterator extends IteratorLike {
    public final CombinedSetView view;
    public final Iterator source;
    private Object nextElement;
    private boolean ready;

    public SetViewIterator(CombinedSetView view) {
        this.view = view;
        this.source = view.first.iterator();
    }

    public SetViewIterator(CombinedSetView view, byte unused) {
        this(view);
    }

    @Override
    public final boolean hasNext() {
        while (!this.ready && this.source.hasNext()) {
            Object candidate = this.source.next();
            if (this.view.contains(candidate)) {
                this.nextElement = candidate;
                this.ready = true;
            }
        }
        return this.ready;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.ready = false;
        Object element = this.nextElement;
        this.nextElement = null;
        return element;
    }
}
