package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/** BigInteger helpers. */
public final class BigIntegerUtils {
    /** A random non-negative number of at most bitLength bits. */
    public static BigInteger createRandom(int bitLength, SecureRandom random) {
        return new BigInteger(bitLength, random);
    }
}
