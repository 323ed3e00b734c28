/*
 * Two shared comparators over Comparable values: NATURAL orders by compareTo, REVERSE by the
 * opposite, and reverse2 maps each one to the other. toString names them as Ordering.natural() and
 * its reverse.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering2 extends ReversibleComparator implements Serializable {
    public final int kind;
    public static final NaturalOrdering2 NATURAL = new NaturalOrdering2(0);
    public static final NaturalOrdering2 REVERSE = new NaturalOrdering2(1);

    public NaturalOrdering2(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final ReversibleComparator reverse2() {
        switch (this.kind) {
            case 0:
                return REVERSE;
            default:
                return NATURAL;
        }
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Comparable comparable = (Comparable) obj;
                Comparable comparable2 = (Comparable) obj2;
                comparable.getClass();
                comparable2.getClass();
                // The getClass calls throw NullPointerException for a null argument before
                // compareTo runs; compare(1, 2) gives a negative result.
                return comparable.compareTo(comparable2);
            default:
                Comparable comparable3 = (Comparable) obj;
                Comparable comparable4 = (Comparable) obj2;
                comparable3.getClass();
                // Arguments are swapped, so compare(1, 2) calls 2.compareTo(1) and is positive;
                // the same reference gives 0 with no call, and a null second argument still fails
                // inside compareTo.
                return comparable3 == comparable4 ? 0 : comparable4.compareTo(comparable3);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "Ordering.natural()";
            default:
                return "Ordering.natural().reverse()";
        }
    }
}
