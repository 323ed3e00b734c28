package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;

/** Arithmetic of the SRP-6 key exchange. */
public final class SrpMath {
    public static final BigInteger ZERO = BigInteger.ZERO;

    private SrpMath() {
    }

    /**
     * H(PAD(n1) | PAD(n2)) as a positive number: each value left-padded with zeros to the byte
     * length of the modulus; a null n1 is left out.
     */
    public static BigInteger hashPad(MessageDigest digest, BigInteger modulus, BigInteger n1, BigInteger n2) {
        int length = (modulus.bitLength() + 7) / 8;
        digest.reset();
        if (n1 != null) {
            digest.update(pad(n1, length));
        }
        digest.update(pad(n2, length));
        return new BigInteger(1, digest.digest());
    }

    private static byte[] pad(BigInteger value, int length) {
        byte[] bytes = value.toByteArray();
        if (bytes.length == length) {
            return bytes;
        }
        byte[] padded = new byte[length];
        if (bytes.length > length) {
            // A leading sign byte makes the array one longer than the value.
            System.arraycopy(bytes, bytes.length - length, padded, 0, length);
        } else {
            System.arraycopy(bytes, 0, padded, length - bytes.length, bytes.length);
        }
        return padded;
    }
}
