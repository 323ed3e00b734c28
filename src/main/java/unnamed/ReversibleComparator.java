/*
 * Abstract Comparator base whose reverse2 wraps this comparator in a ReverseComparator; both
 * constructors do nothing.
 */
package unnamed;

import java.util.Comparator;

public abstract class ReversibleComparator implements Comparator {
    public ReversibleComparator(int i) {
    }

    public ReversibleComparator() {
    }

    public ReversibleComparator reverse2() {
        return new ReverseComparator(this);
    }
}
