package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Base of the app's fixed, random-access immutable lists (SingletonImmutableList2,
 * EmptyImmutableList): subclasses give get and size; every mutator throws
 * UnsupportedOperationException (AbstractList's defaults).
 */
public abstract class ImmutableList extends AbstractList implements RandomAccess {

    /** modCount is the list's structural change count; an immutable list keeps it. */
    public ImmutableList(int modCount) {
        this.modCount = modCount;
    }

    /** Copies the elements into dst from index 0; returns how many were copied. */
    public int copyIntoArray(Object[] dst) {
        int n = size();
        for (int i = 0; i < n; i++) {
            dst[i] = get(i);
        }
        return n;
    }

    /** The array backing the elements, or null when the list has none. */
    public Object[] internalArray() {
        return null;
    }

    /** Index of the first element in internalArray(). */
    public int getOffset() {
        return 0;
    }

    /** How many elements of internalArray() the list holds. */
    public int internalLength() {
        return size();
    }
}
