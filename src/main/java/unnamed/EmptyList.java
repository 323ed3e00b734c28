/*
 * A shared list with no elements; AbstractList builds its iterator and equality from size 0, and
 * INSTANCE, X and kind are one object.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The shared empty, read-only list.
 */
public final class EmptyList extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyList INSTANCE = new EmptyList();
    /** Same as {@link #INSTANCE}. */
    public static final EmptyList X = INSTANCE;
    /** Same as {@link #INSTANCE}. */
    public static final EmptyList kind = INSTANCE;

    private EmptyList() {
    }

    @Override
    public Object get(int index) {
        // Every index fails, since size is 0; get(0) names index 0 in its message.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
