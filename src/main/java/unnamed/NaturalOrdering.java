/*
 * A Comparator with two shared instances. Direction 0 compares by natural order, and any other
 * direction swaps the operands to reverse it. Calling getClass() on each operand throws
 * NullPointerException for a null argument, so neither order accepts nulls. Both arguments must be
 * Comparable.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrdering implements Comparator {
    public static final NaturalOrdering NATURAL = new NaturalOrdering(0);
    public static final NaturalOrdering REVERSE = new NaturalOrdering(1);
    public final int direction;

    public NaturalOrdering(int i) {
        this.direction = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int iCompareTo;
        switch (this.direction) {
            case 0:
                Comparable comparable = (Comparable) obj;
                Comparable comparable2 = (Comparable) obj2;
                comparable.getClass();
                comparable2.getClass();
                iCompareTo = comparable.compareTo(comparable2);
                break;
            default:
                Comparable comparable3 = (Comparable) obj;
                Comparable comparable4 = (Comparable) obj2;
                comparable3.getClass();
                comparable4.getClass();
                // Swapping the operands flips the sign: compare(1, 2) is negative for NATURAL and
                // positive for REVERSE.
                iCompareTo = comparable4.compareTo(comparable3);
                break;
        }
        return iCompareTo;
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        // Gives back the other shared instance instead of wrapping this one, so reversing twice
        // returns the original.
        switch (this.direction) {
            case 0:
                return REVERSE;
            default:
                return NATURAL;
        }
    }
}
