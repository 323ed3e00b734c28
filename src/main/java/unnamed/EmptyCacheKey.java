/*
 * Key type with no fields, where equality checks only the type and hashing uses a constant array,
 * so every instance yields the same hash code.
 */
package unnamed;

import java.util.Arrays;

public final class EmptyCacheKey {
    public static final EmptyCacheKey INSTANCE = new EmptyCacheKey();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EmptyCacheKey)) {
            return false;
        }
        // Every operand is null, so the result does not depend on either object's state.
        return Equality.areEqual(null, null) && Equality.areEqual(null, null) && Equality.areEqual(null, null) && Equality.areEqual(null, null) && Equality.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        Boolean bool = Boolean.FALSE;
        // The array is constant, so all instances hash alike.
        return Arrays.hashCode(new Object[]{bool, bool, null, bool, bool, null, null, null, null});
    }

    public EmptyCacheKey() {
    }
}
