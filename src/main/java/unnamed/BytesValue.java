/*
 * Wraps a raw byte array as an Asn1Object whose encoding writes the bytes under the fixed tag 20
 * and whose text form comes from Bytes.fromByteArray.
 */
package unnamed;

import java.util.Arrays;

public final class BytesValue extends Asn1Object implements DerEncodable {
    /**
     * The constructor stores the caller's array itself, so later changes to it alter the hash, the
     * equality and the encoding.
     */
    public final byte[] bytes;

    public BytesValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final String toDisplayString() {
        return Bytes.fromByteArray(this.bytes);
    }

    @Override
    public final int hashCode() {
        // The hash is taken over the array contents, to match the content comparison in isEqualTo.
        return ArrayUtil2.hashOf(this.bytes);
    }

    @Override
    public final boolean isEmpty() {
        // Reports non-empty even for a zero-length array.
        return false;
    }

    @Override
    public final boolean isEqualTo(Asn1Object other) {
        if (!(other instanceof BytesValue)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((BytesValue) other).bytes);
    }

    @Override
    public final int computeSize(boolean withTag) {
        // The size depends only on the byte count and on whether the tag header is counted, and it
        // has to agree with what writeTo emits.
        return AudioPlayerHost.encodedLength(this.bytes.length, withTag);
    }

    @Override
    public final void writeTo(AudioPlayerHost asn1OutputStream, boolean withTag) {
        asn1OutputStream.writeEncoded(20, withTag, this.bytes);
    }

    @Override
    public final String toString() {
        return Bytes.fromByteArray(this.bytes);
    }
}
