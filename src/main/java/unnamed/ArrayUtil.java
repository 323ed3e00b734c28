package unnamed;

/** Byte array helpers for message encoding. */
public final class ArrayUtil {
    public static final byte[] EMPTY = new byte[0];
    public static final String[] EMPTY_STRINGS = new String[0];

    private ArrayUtil() {
    }

    /** Writes data as a TLS opaque16 field: its 16-bit length, then the bytes. */
    public static void writeOpaque(byte[] data, java.io.OutputStream out) throws java.io.IOException {
        if (data.length > 0xFFFF) {
            throw new ErrorCodeException3((short) 80, "opaque16 too long", null);
        }
        out.write(data.length >>> 8);
        out.write(data.length);
        out.write(data);
    }

    /** Reads a TLS opaque16 field that must hold at least one byte (else a decode_error, 50). */
    public static byte[] readNonEmptyOpaque(java.io.InputStream input) throws ErrorCodeException3 {
        byte[] data = readBytes(input);
        if (data.length < 1) {
            throw new ErrorCodeException3((short) 50, null, null);
        }
        return data;
    }

    /** The credentials as signer credentials; others are an internal_error (80). */
    public static SignerCredentials requireSigner(Credentials credentials) throws ErrorCodeException3 {
        if (credentials instanceof SignerCredentials) {
            return (SignerCredentials) credentials;
        }
        throw new ErrorCodeException3((short) 80, null, null);
    }

    /** The one ASN.1 object encoding holds; nothing, more than one or a bad encoding is a decode_error (50). */
    public static Asn1Object readObject(byte[] encoding) throws ErrorCodeException3 {
        try {
            return Asn1Object.fromByteArray(encoding);
        } catch (java.io.IOException e) {
            throw new ErrorCodeException3((short) 50, null, e);
        }
    }

    /** Fails with a decode_error (50) unless obj's DER encoding is exactly encoding. */
    public static void requireEncoding(Asn1Type obj, byte[] encoding) throws ErrorCodeException3 {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        obj.toAsn1Object().toDerObject().writeTo(new AudioPlayerHost(3, out), true);
        if (!java.util.Arrays.equals(out.toByteArray(), encoding)) {
            throw new ErrorCodeException3((short) 50, null, null);
        }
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

    /** A copy of the array; null stays null. */
    public static String[] copyArray(String[] array) {
        return array == null ? null : array.clone();
    }

    /** A copy of the bytes; null stays null. */
    public static byte[] copyOf(byte[] array) {
        return array == null ? null : array.clone();
    }

    /** Whether text is null or "". */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** The body of the extension of that type, or null when extensions is null or lacks it. */
    public static byte[] getExtensionData(java.util.Hashtable extensions, Integer extensionType) {
        return extensions == null ? null : (byte[]) extensions.get(extensionType);
    }

    /** A list of uint8 values after a uint8 count that must cover the rest of data exactly; else a decode_error (50). */
    public static short[] readShortList(byte[] data) throws ErrorCodeException3 {
        if (data.length < 1 || (data[0] & 0xFF) != data.length - 1) {
            throw new ErrorCodeException3((short) 50, null, null);
        }
        short[] values = new short[data.length - 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = (short) (data[i + 1] & 0xFF);
        }
        return values;
    }
}
