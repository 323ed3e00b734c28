package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * A list that never changes after it is built; subclasses give get and size, and those backed by an
 * array expose it (array, arrayStart, arrayEnd). Every mutator throws (AbstractList's defaults).
 */
public abstract class FrozenList extends AbstractList implements RandomAccess {
    public final int kind;

    public FrozenList(int kind) {
        this.kind = kind;
    }

    /** The backing array, or null when the list has none. */
    public Object[] array() {
        return null;
    }

    /** Index in array() of the first element; only for lists with a backing array. */
    public int arrayStart() {
        throw new UnsupportedOperationException();
    }

    /** Index in array() just past the last element; only for lists with a backing array. */
    public int arrayEnd() {
        throw new UnsupportedOperationException();
    }

    /** A view of from..to; the whole range is this list itself. */
    @Override
    public FrozenList subList(int from, int to) {
        IndexChecks.checkRangeIndexes(from, to, size());
        int length = to - from;
        return length == size() ? this : new FixedSubList(this, from, length);
    }
}
