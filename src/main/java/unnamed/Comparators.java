/*
 * Immutable wrapper around one KeyComparator; equality, hashing and toString all delegate to the
 * wrapped comparator.
 */
package unnamed;

public final class Comparators {

    public static final ObjectFactory FACTORY = new ObjectFactory(6);
    public static final Comparators EMPTY = new Comparators(new KeyComparator());
    public final KeyComparator comparator;

    public Comparators(KeyComparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof Comparators && ((Comparators) o).comparator.equals(comparator);
    }

    @Override
    public final int hashCode() {
        // The bitwise complement of the wrapped hash differs from the comparator's own hash but
        // stays consistent with equals.
        return ~comparator.hashCode();
    }

    @Override
    public final String toString() {
        return comparator.toString();
    }
}
