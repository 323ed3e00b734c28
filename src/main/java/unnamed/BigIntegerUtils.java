package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/** BigInteger helpers. */
public final class BigIntegerUtils {
    /** The magnitude of a non-negative value as big-endian bytes, without a leading sign byte. */
    public static byte[] toUnsignedBytes(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            return java.util.Arrays.copyOfRange(bytes, 1, bytes.length);
        }
        return bytes;
    }

    /** A random non-negative number of at most bitLength bits. */
    public static BigInteger createRandom(int bitLength, SecureRandom random) {
        return new BigInteger(bitLength, random);
    }
}
