/*
 * Keeps two values side by side with value equality: equals compares both slots through
 * Intrinsics.areEqual, hashCode folds them as first times 31 plus second, and toString prints
 * (first, second).
 */
package unnamed;

import java.io.Serializable;

/** Two values held together; equal when both values are equal. */
public final class Pair2<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2<?, ?> pair = (Pair2<?, ?>) other;
        return Intrinsics.areEqual(first, pair.first) && Intrinsics.areEqual(second, pair.second);
    }

    @Override
    public int hashCode() {
        // A null slot counts as 0, so ("a", null) hashes to 97 * 31 = 3007.
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
