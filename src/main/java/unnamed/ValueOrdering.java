package unnamed;

import java.util.Comparator;

/**
 * Orders format values (Integers) ascending with the unknown value -1 first (see SortComparator
 * kind 2); {@link #reverse()} gives the opposite order.
 */
public final class ValueOrdering implements Comparator {
    public final boolean reversed;

    public ValueOrdering(boolean reversed) {
        this.reversed = reversed;
    }

    public ValueOrdering reverse() {
        return new ValueOrdering(!reversed);
    }

    @Override
    public int compare(Object first, Object second) {
        int result = new SortComparator(2).compare(first, second);
        return reversed ? -result : result;
    }
}
