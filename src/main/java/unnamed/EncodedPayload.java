/*
 * Pairs an encoding with its encoded bytes; neither may be null, and equality compares the bytes
 * by content.
 */
package unnamed;

import java.util.Arrays;

/** An event's payload after encoding: the encoding used and the encoded bytes. */
public final class EncodedPayload {
    public final Transport encoding;
    /**
     * Stored as given, not copied; changing the array changes equals and hashCode.
     */
    public final byte[] bytes;

    public EncodedPayload(Transport encoding, byte[] bytes) {
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof EncodedPayload)) {
            return false;
        }
        EncodedPayload that = (EncodedPayload) other;
        return encoding.equals(that.encoding) && Arrays.equals(bytes, that.bytes);
    }

    @Override
    public int hashCode() {
        // Mixes the encoding's hash with the array's content hash, so equal payloads hash alike.
        return ((encoding.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        // Leaves the bytes out of the text.
        return "EncodedPayload{encoding=" + encoding + ", bytes=[...]}";
    }
}
