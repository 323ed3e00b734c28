/*
 * Wraps a single long as a value type, with equality, hash and text taken from that long;
 * sameValue compares two raw longs directly.
 */
package unnamed;

public final class StreamUseCase {
    public final long value;

    public static final boolean sameValue(long j, long j2) {
        return j == j2;
    }

    public final boolean equals(Object obj) {
        // A null argument or any other type fails the instanceof check and gives false.
        if (!(obj instanceof StreamUseCase)) {
            return false;
        }
        return this.value == ((StreamUseCase) obj).value;
    }

    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together with XOR.
        return Long.hashCode(this.value);
    }

    public final String toString() {
        long j = this.value;
        return "StreamUseCase(value=" + j + ")";
    }

    public StreamUseCase(long j) {
        this.value = j;
    }
}
