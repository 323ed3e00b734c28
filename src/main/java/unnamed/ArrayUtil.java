package unnamed;

/** Byte array helpers for message encoding. */
public final class ArrayUtil {
    public static final byte[] EMPTY = new byte[0];

    private ArrayUtil() {
    }

    /** Writes value as a big-endian 24-bit number into buf[1..3], after the type byte. */
    /** Whether value fits in an unsigned byte (0..255). */
    public static boolean isByteValue(int value) {
        return (value & 0xFF) == value;
    }

    public static void writeUint24(int value, byte[] buf) {
        buf[1] = (byte) (value >>> 16);
        buf[2] = (byte) (value >>> 8);
        buf[3] = (byte) value;
    }

    /**
     * Reads a TLS opaque16 field: a big-endian 16-bit length, then that many bytes. A stream that
     * ends early is a decode_error (50), a failing stream an internal_error (80).
     */
    public static byte[] readBytes(java.io.InputStream input) throws ErrorCodeException3 {
        try {
            int high = input.read();
            int low = input.read();
            if ((high | low) < 0) {
                throw new ErrorCodeException3((short) 50, "truncated opaque16 length", null);
            }
            byte[] data = new byte[(high << 8) | low];
            int read = 0;
            while (read < data.length) {
                int n = input.read(data, read, data.length - read);
                if (n < 0) {
                    throw new ErrorCodeException3((short) 50, "truncated opaque16 data", null);
                }
                read += n;
            }
            return data;
        } catch (ErrorCodeException3 e) {
            throw e;
        } catch (java.io.IOException e) {
            throw new ErrorCodeException3((short) 80, null, e);
        }
    }

    /** The signature algorithm of a signature scheme: its low byte (e.g. 0x0403 gives 3, ECDSA). */
    public static int categoryOf(int signatureScheme) {
        return signatureScheme & 0xFF;
    }
}
