/*
 * Value pair of a FiniteField and an IntArrayWrapper whose equality and hash both cover the two
 * parts.
 */
package unnamed;

public final class KeyPair2 implements FiniteField {

    public final FiniteField first;

    public final IntArrayWrapper second;

    public KeyPair2(FiniteField first, IntArrayWrapper second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof KeyPair2 that) {
            if (first.equals(that.first) && second.equals(that.second)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Rotating the second hash by 16 bits keeps equal hashes from cancelling out: both hashes
        // 1 give 1 ^ 65536 = 65537 instead of 0.
        return first.hashCode() ^ Integer.rotateLeft(second.hashCode(), 16);
    }

}
