/*
 * Describes a slice of a byte array by kind, offset and length, and gives it value equality. Both
 * equals and hashCode use all four fields, and they compare and hash the array by its content.
 */
package unnamed;

import java.util.Arrays;

public final class ByteSegment {
    public final int kind;
    public final byte[] data;
    public final int offset;
    public final int length;

    public ByteSegment(int kind, int offset, int length, byte[] data) {
        this.kind = kind;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; a null or an object of a different class is
        // unequal.
        boolean equal = true;
        if (this != other) {
            boolean matches;
            checkClass: {
                boolean mismatch = false;
                boolean sameClassSeen = false;
                if (other != null) {
                    compareClass: {
                        Class thisClass = this.getClass();
                        Class otherClass = other.getClass();
                        if (thisClass == otherClass) {
                            matches = true;
                            break compareClass;
                        }

                        matches = false;
                    }

                    sameClassSeen = matches;
                    if (matches) {
                        break checkClass;
                    }
                }

                matches = sameClassSeen;
            }

            if (!matches) {
                equal = false;
            } else {
                // A differing kind, offset or length leaves matches false, and the bytes are never
                // compared.
                boolean mismatch = false;
                ByteSegment that = (ByteSegment)other;
                matches = mismatch;
                if (this.kind == that.kind) {
                    matches = mismatch;
                    if (this.offset == that.offset) {
                        matches = mismatch;
                        if (this.length == that.length) {
                            // Arrays.equals compares the whole arrays, including bytes outside
                            // offset..offset+length; two null arrays count as equal.
                            matches = Arrays.equals(this.data, that.data);
                        }
                    }
                }

                equal = matches;
            }
        }

        return equal;
    }

    @Override
    public int hashCode() {
        // Example: an empty array hashes to 1, so kind 2, offset 0, length 0 give (1 + 62) * 31 =
        // 1953, then 1953 * 31 = 60543. A null array hashes to 0.
        return ((Arrays.hashCode(this.data) + this.kind * 31) * 31 + this.offset) * 31 + this.length;
    }
}
