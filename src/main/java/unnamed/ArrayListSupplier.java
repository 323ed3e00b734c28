/*
 * Supplies a fresh ArrayList on each get call, presized to an expected per-key capacity fixed at 2
 * and checked nonnegative at construction.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements ValueSupplier, Serializable {
    public final int expectedValuesPerKey;

    public ArrayListSupplier() {
        Preconditions4.checkNonnegative(2, "expectedValuesPerKey");
        this.expectedValuesPerKey = 2;
    }

    @Override
    public Object get() {
        return new ArrayList(expectedValuesPerKey);
    }
}
