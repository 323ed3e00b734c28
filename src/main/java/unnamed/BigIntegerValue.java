/*
 * Wraps a BigInteger as a FiniteField whose equality and hash code both come from the wrapped
 * number, so two wrappers of equal values act as the same key in hash-based collections.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerValue implements FiniteField {
    public final BigInteger value;

    public BigIntegerValue(BigInteger value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BigIntegerValue)) {
            return false;
        }
        return value.equals(((BigIntegerValue) obj).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
