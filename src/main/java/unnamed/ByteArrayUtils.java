package unnamed;

import java.util.Arrays;

/** Copying and hashing of byte arrays by content. */
public final class ByteArrayUtils {
    private ByteArrayUtils() {
    }

    /** A copy of bytes, or null for null. */
    public static byte[] copy(byte[] bytes) {
        return bytes == null ? null : bytes.clone();
    }

    /** A hash of the content, equal for equal contents. */
    public static int hash(byte[] bytes) {
        return Arrays.hashCode(bytes);
    }
}
