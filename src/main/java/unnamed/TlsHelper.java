package unnamed;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;
import javax.security.auth.x500.X500Principal;

/**
 * Reading and writing the fixed-width fields of TLS messages (big-endian), with the checks the
 * handshake parsers need.
 */
public final class TlsHelper {
    private TlsHelper() {
    }

    /** TLS 1.2: the first version whose certificate requests carry signature_algorithms. */
    public static final ProtocolVersionInfo signatureAlgorithmsVersion = new ProtocolVersionInfo(0x0303);
    /** TLS 1.3: the first version the 1.3 record layer protects. */
    public static final ProtocolVersionInfo requiredVersion = new ProtocolVersionInfo(0x0304);

    /** Whether the version is TLS 1.3 (or its DTLS equivalent). */
    public static boolean isTls13(ProtocolVersionInfo version) {
        return version != null && equivalentVersion(version).fullVersion == 0x0304;
    }

    /** Whether the version is a DTLS one (major byte 0xFE). */
    public static boolean isDtls(ProtocolVersionInfo version) {
        return version.majorVersion() == 0xFE;
    }

    /** The TLS version a DTLS version stands for (DTLS 1.0 = TLS 1.1, 1.2 = 1.2, 1.3 = 1.3); TLS versions stay. */
    public static ProtocolVersionInfo equivalentVersion(ProtocolVersionInfo version) {
        switch (version.fullVersion) {
            case 0xFEFF:
                return new ProtocolVersionInfo(0x0302);
            case 0xFEFD:
                return new ProtocolVersionInfo(0x0303);
            case 0xFEFC:
                return new ProtocolVersionInfo(0x0304);
            default:
                return version;
        }
    }

    /** Whether version is other or an earlier version of the same family (TLS or DTLS). */
    public static boolean isEqualOrEarlierVersionOf(ProtocolVersionInfo version, ProtocolVersionInfo other) {
        if (other == null || isDtls(version) != isDtls(other)) {
            return false;
        }
        // DTLS minor numbers count down.
        return isDtls(version) ? version.minorVersion() >= other.minorVersion() : version.minorVersion() <= other.minorVersion();
    }

    public static boolean isValidUint8(int value) {
        return (value & 0xFF) == value;
    }

    public static byte[] cloneBytes(byte[] data) {
        return data == null ? null : data.clone();
    }

    public static int readUint8(InputStream input) throws IOException {
        int b = input.read();
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }

    public static int readUint16(InputStream input) throws IOException {
        return (readUint8(input) << 8) | readUint8(input);
    }

    /** Exactly length bytes of input; EOFException when it ends first. */
    public static byte[] readFully(int length, InputStream input) throws IOException {
        if (length < 1) {
            return ArrayUtil.EMPTY;
        }
        byte[] buffer = new byte[length];
        int read = 0;
        while (read < length) {
            int n = input.read(buffer, read, length - read);
            if (n < 0) {
                throw new EOFException();
            }
            read += n;
        }
        return buffer;
    }

    /** An 8-bit count of bytes followed by that many uint8 values. */
    public static short[] readUint8ArrayWithLength(InputStream input) throws IOException {
        int count = readUint8(input);
        short[] values = new short[count];
        for (int i = 0; i < count; i++) {
            values[i] = (short) readUint8(input);
        }
        return values;
    }

    /**
     * The signature_algorithms list: a 16-bit byte length (even, at least 2) of (hash, signature)
     * pairs, each kept as its 16-bit code.
     */
    public static Vector<Integer> readSignatureAlgorithms(InputStream input) throws IOException {
        int length = readUint16(input);
        if (length < 2 || (length & 1) != 0) {
            throw new ErrorCodeException3((short) 50, "bad signature_algorithms length", null);
        }
        Vector<Integer> algorithms = new Vector<>(length / 2);
        for (int i = 0; i < length; i += 2) {
            algorithms.addElement(readUint16(input));
        }
        return algorithms;
    }

    /** The body of the extension of that type, or null when it is absent. */
    public static byte[] getExtensionData(Hashtable extensions, int extensionType) {
        return extensions == null ? null : (byte[]) extensions.get(extensionType);
    }

    /**
     * Reads the single DER object the encoding holds; a distinguished name (a SEQUENCE) comes back
     * as an X500Principal. Bytes left after the object are an error.
     */
    public static Object readAsn1Object(byte[] encoding) throws IOException {
        ByteArrayInputStream input = new ByteArrayInputStream(encoding);
        int tag = input.read();
        int length = input.read();
        if (tag < 0 || length < 0) {
            throw new EOFException("truncated DER object");
        }
        if ((length & 0x80) != 0) {
            int count = length & 0x7F;
            if (count == 0 || count > 4) {
                throw new ErrorCodeException3((short) 50, "unsupported DER length", null);
            }
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | readUint8(input);
            }
        }
        if (length != input.available()) {
            throw new ErrorCodeException3((short) 50, "DER object length does not match its encoding", null);
        }
        if (tag != 0x30) {
            throw new ErrorCodeException3((short) 50, "not a distinguished name", null);
        }
        try {
            return new X500Principal(encoding);
        } catch (IllegalArgumentException e) {
            throw new ErrorCodeException3((short) 50, "bad distinguished name", e);
        }
    }

    /** Fails (alert 50) unless the name encodes to exactly the bytes it was read from. */
    public static void requireDerEncoding(AuthorityName name, byte[] encoding) throws IOException {
        if (!java.util.Arrays.equals(name.getEncoded(), encoding)) {
            throw new ErrorCodeException3((short) 50, "non-DER encoding", null);
        }
    }

    /** Writes value as 8 bytes at offset. */
    public static void writeUint64(int offset, long value, byte[] buffer) {
        for (int i = 0; i < 8; i++) {
            buffer[offset + i] = (byte) (value >>> (56 - 8 * i));
        }
    }

    /** Writes value as 2 bytes at offset. */
    public static void writeUint16(byte[] buffer, int value, int offset) {
        buffer[offset] = (byte) (value >>> 8);
        buffer[offset + 1] = (byte) value;
    }

    /** Writes the version's major and minor bytes at offset. */
    public static void writeVersion(ProtocolVersionInfo version, byte[] buffer, int offset) {
        buffer[offset] = (byte) version.majorVersion();
        buffer[offset + 1] = (byte) version.minorVersion();
    }
}
