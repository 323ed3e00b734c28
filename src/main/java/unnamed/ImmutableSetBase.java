package unnamed;

import java.util.Iterator;
import java.util.Set;

/**
 * An immutable set: no duplicate elements, no nulls, iteration in a fixed order.
 *
 * <p>Subclasses name their methods in different ways (iterator or newIterator, copyTo or
 * copyIntoArray, isPartial or isPartialView); each pair here passes the call on to the other, so
 * whichever one a subclass overrides answers both.
 */
public abstract class ImmutableSetBase extends ImmutableCollection3 implements Set {
    /** A tag some subclasses pass; the set itself doesn't read it. */
    public final int kind;
    /** The set's elements as a list, for sets that iterate through one; made on first use. */
    public transient ImmutableCollectionBase cachedList;

    public ImmutableSetBase() {
        this(0);
    }

    public ImmutableSetBase(int kind) {
        this.kind = kind;
    }

    @Override
    public IteratorLike unmodifiableIterator() {
        return newIterator();
    }

    /** The set's iterator; by default the one iterator() gives. */
    public IteratorLike newIterator() {
        Iterator it = iterator();
        if (it instanceof IteratorLike) {
            return (IteratorLike) it;
        }
        throw new UnsupportedOperationException(getClass().getName() + " gives no unmodifiable iterator");
    }

    @Override
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    @Override
    public boolean isPartial() {
        return isPartialView();
    }

    /** True when the set is a view of part of a bigger structure. */
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int copyTo(int offset, Object[] dest) {
        return copyIntoArray(offset, dest);
    }

    /** Copies the elements into dest from offset on; returns the index after the last one. */
    public int copyIntoArray(int offset, Object[] dest) {
        for (Object element : this) {
            dest[offset++] = element;
        }
        return offset;
    }

    /** Copies the elements into dest from its start; returns their count. */
    public int copyIntoArray(Object[] dest) {
        return copyIntoArray(0, dest);
    }

    /** The elements as an immutable list, in iteration order. */
    public ImmutableList2 asImmutableList() {
        return ImmutableList2.createFromArray(size(), toArray());
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set other = (Set) object;
        if (other.size() != size()) {
            return false;
        }
        try {
            return containsAll(other);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Object element : this) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
