package unnamed;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

/**
 * Reads DER/BER encoded objects (definite lengths only) one after another from a byte array. An
 * object longer than limit (0: the array's length) is refused as corrupt.
 */
public final class Asn1InputStream extends ByteArrayInputStream {
    public final int limit;

    public Asn1InputStream(int limit, byte[] data) {
        super(data);
        this.limit = limit == 0 ? data.length : limit;
    }

    /** The next object, or null at the end of the data. */
    public Asn1Object readObject() throws IOException {
        if (this.pos >= this.count) {
            return null;
        }
        int start = this.pos;
        int p = start;
        int tag = this.buf[p++] & 0xFF;
        if ((tag & 0x1F) == 0x1F) {
            while (p < this.count && (this.buf[p++] & 0x80) != 0) {
            }
        }
        if (p >= this.count) {
            throw new EOFException("EOF found when length expected");
        }
        int length = this.buf[p++] & 0xFF;
        if (length == 0x80) {
            throw new IOException("indefinite-length encoding not supported");
        }
        if (length > 0x80) {
            int size = length & 0x7F;
            length = 0;
            for (int i = 0; i < size; i++) {
                if (p >= this.count) {
                    throw new EOFException("EOF found reading length");
                }
                length = (length << 8) | (this.buf[p++] & 0xFF);
            }
        }
        if (length < 0 || length > this.limit || p + length > this.count) {
            throw new IOException("corrupted stream - out of bounds length found: " + length);
        }
        this.pos = p + length;
        return Asn1Object.fromByteArray(Arrays.copyOfRange(this.buf, start, this.pos));
    }
}
