package unnamed;

/** Byte array helpers for message encoding. */
public final class ArrayUtil {
    public static final byte[] EMPTY = new byte[0];

    private ArrayUtil() {
    }

    /** Writes value as a big-endian 24-bit number into buf[1..3], after the type byte. */
    public static void writeUint24(int value, byte[] buf) {
        buf[1] = (byte) (value >>> 16);
        buf[2] = (byte) (value >>> 8);
        buf[3] = (byte) value;
    }
}
