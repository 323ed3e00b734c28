/*
 * Three final references compared, hashed and printed by content; any of them may be null.
 */
package unnamed;

import java.io.Serializable;

/** Three values held together; equal when all three are equal. */
public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Triple)) {
            return false;
        }
        Triple o = (Triple) other;
        // Objects.equals lets null parts match each other, so (a, null, c) equals another (a,
        // null, c).
        return java.util.Objects.equals(first, o.first) && java.util.Objects.equals(second, o.second)
                && java.util.Objects.equals(third, o.third);
    }

    @Override
    public int hashCode() {
        // Hashes the same three parts that equals compares, so equal triples hash alike.
        return java.util.Objects.hash(first, second, third);
    }

    @Override
    public String toString() {
        // A null part prints as null, e.g. "(a, null, c)".
        return "(" + first + ", " + second + ", " + third + ")";
    }
}
