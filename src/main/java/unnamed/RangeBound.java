/*
 * Orders range endpoints: the BELOW_ALL and ABOVE_ALL markers compare as lowest and highest, and
 * other bounds compare by value and then by kind. equals uses the same ordering.
 */
package unnamed;

import java.io.Serializable;

/**
 * One end of a range; the unbounded markers sort below and above every value.
 */
public abstract class RangeBound implements Comparable, Serializable {
    public final Comparable value;

    public RangeBound(Comparable value) {
        this.value = value;
    }

    public int compareBound(RangeBound bound) {
        if (bound == UnboundedCut.BELOW_ALL) {
            return 1;
        }
        if (bound == UnboundedCut.ABOVE_ALL) {
            return -1;
        }
        Comparable comparable = bound.value;
        int compareTo = this.value.compareTo(comparable);
        if (compareTo != 0) {
            return compareTo;
        }
        // On equal values an ExclusiveCut sorts above a non-exclusive bound, because
        // Boolean.compare puts false first. For example, an inclusive 5 against an exclusive 5
        // gives -1.
        return Boolean.compare(this instanceof ExclusiveCut, bound instanceof ExclusiveCut);
    }

    public abstract boolean contains(Comparable value);

    public abstract void appendLowerTo(StringBuilder sb);

    public abstract void appendUpperTo(StringBuilder sb);

    public Comparable getValue() {
        return this.value;
    }

    @Override
    public abstract int hashCode();

    @Override
    public int compareTo(Object obj) {
        return compareBound((RangeBound) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RangeBound) {
            try {
                // Values that cannot be compared with each other raise ClassCastException, which
                // makes equals return false.
                if (compareBound((RangeBound) obj) == 0) {
                    return true;
                }
            } catch (ClassCastException unused) {
            }
        }
        return false;
    }
}
