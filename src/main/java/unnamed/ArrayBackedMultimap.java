/*
 * Multimap subclass whose createCollection returns an ArrayList presized to expectedValuesPerKey,
 * which the no-argument constructor fixes at 3.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ArrayBackedMultimap extends MapBackedMultimap {
    public final transient int expectedValuesPerKey;

    public ArrayBackedMultimap() {
        super(ArrayHolder.create(12));
        Preconditions4.checkNonnegative(
                3, "expectedValuesPerKey");
        this.expectedValuesPerKey = 3;
    }

    /**
     * The size 3 is only an initial capacity; each list still grows past it.
     */
    @Override public Collection createCollection() {
        return new ArrayList(
                this.expectedValuesPerKey);
    }
}
