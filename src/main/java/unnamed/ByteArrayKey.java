/*
 * Pairs an int code with a byte array for use as a key; two keys are equal only when the codes
 * match and the arrays hold the same bytes per Arrays.equals, not when they share one array.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey {
    public final byte[] bytes;
    public final int code;

    public ByteArrayKey(int code, byte[] bytes) {
        this.bytes = ByteArrayUtils.copy(bytes);
        this.code = code;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ByteArrayKey)) {
            return false;
        }
        ByteArrayKey byteArrayKey = (ByteArrayKey) obj;
        return byteArrayKey.code == this.code && Arrays.equals(this.bytes, byteArrayKey.bytes);
    }

    public final int hashCode() {
        // Equal keys have equal code and contents, so the XOR with code keeps equal keys hashing
        // alike.
        return ByteArrayUtils.hash(this.bytes) ^ this.code;
    }
}
