package unnamed;

import java.util.AbstractCollection;

/**
 * Base of the read-only collections: every change throws. kind only tells subclasses apart.
 */
public abstract class AbstractReadOnlyCollection extends AbstractCollection {
    public final int kind;

    protected AbstractReadOnlyCollection(int kind) {
        this.kind = kind;
    }

    /** Copies the elements into dest from index 0 and returns how many were copied. */
    public int copyIntoArray(Object[] dest) {
        int i = 0;
        for (Object element : this) {
            dest[i++] = element;
        }
        return i;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
