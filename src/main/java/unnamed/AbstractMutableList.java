package unnamed;

import java.util.AbstractList;
import java.util.Collection;

/**
 * A list that starts mutable or not and can be frozen once. Every change must first call
 * ensureIsMutable (or checkMutable), which throws once the list is frozen.
 */
public abstract class AbstractMutableList extends AbstractList implements IndexedList {
    public boolean isMutable;

    protected AbstractMutableList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    /** A new list starts mutable. */
    protected AbstractMutableList() {
        this(true);
    }

    /** A mutable copy with room for at least capacity elements. */
    public abstract IndexedList mutableCopyWithCapacity(int capacity);

    @Override
    public IndexedList withCapacity(int capacity) {
        return mutableCopyWithCapacity(capacity);
    }

    public boolean isModifiable() {
        return isMutable;
    }

    /** Freezes the list; later changes throw. */
    public final void makeImmutable() {
        isMutable = false;
    }

    public final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void checkMutable() {
        ensureIsMutable();
    }

    @Override
    public boolean add(Object element) {
        ensureIsMutable();
        return super.add(element);
    }

    @Override
    public boolean addAll(Collection c) {
        ensureIsMutable();
        return super.addAll(c);
    }

    @Override
    public boolean addAll(int index, Collection c) {
        ensureIsMutable();
        return super.addAll(index, c);
    }

    @Override
    public void clear() {
        ensureIsMutable();
        super.clear();
    }

    @Override
    public boolean remove(Object o) {
        ensureIsMutable();
        int index = indexOf(o);
        if (index == -1) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public boolean removeAll(Collection c) {
        ensureIsMutable();
        return super.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection c) {
        ensureIsMutable();
        return super.retainAll(c);
    }
}
