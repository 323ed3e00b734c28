package unnamed;

import java.util.Set;

/**
 * An immutable set: no duplicate elements, no nulls, iteration in a fixed order.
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

    /** True when the set is a view of part of a bigger structure. */
    @Override
    public boolean isPartial() {
        return false;
    }

    /** Copies the elements into dest from its start; returns their count. */
    public int copyIntoArray(Object[] dest) {
        return copyTo(0, dest);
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
