/*
 * An immutable pair of two nullable objects with value equality. equals compares both slots with
 * Objects.equals, and hashCode combines the two hashes, counting null as 0.
 */
package unnamed;

import java.util.Objects;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectPair)) {
            return false;
        }
        ObjectPair other = (ObjectPair) obj;
        if (!Objects.equals(other.first, this.first) || !Objects.equals(other.second, this.second)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Object first = this.first;
        int secondHash = 0;
        int hashCode = first == null ? 0 : first.hashCode();
        Object second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }
        // XOR makes the hash symmetric, so (a, b) and (b, a) collide, and a pair of two equal
        // objects hashes to 0.
        return hashCode ^ secondHash;
    }

    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
