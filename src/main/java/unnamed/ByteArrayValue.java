/*
 * Wraps a non-null byte array as an Asn1Object value with content-based equality and hashing and
 * display text from Bytes. For encoding, writeTo hands the bytes to writeEncoded, and computeSize
 * derives the length from the byte count and the same tagged flag.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayValue extends Asn1Object implements DerEncodable {
    public final byte[] bytes;

    static {
        new ValueAdapter(3, ByteArrayValue.class);
    }

    public ByteArrayValue(byte[] contents) {
        if (contents == null) {
            Log2.throwNullPointer("'contents' cannot be null");
            throw null;
        }
        // The array is kept by reference, so later changes to it alter this value's equality and
        // hash.
        this.bytes = contents;
    }

    @Override
    public final String toDisplayString() {
        return Bytes.fromByteArray(this.bytes);
    }

    @Override
    public final int hashCode() {
        return ArrayUtil2.hashCode(this.bytes);
    }

    @Override
    public final boolean isEqualTo(Asn1Object asn1Object) {
        if (!(asn1Object instanceof ByteArrayValue)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((ByteArrayValue) asn1Object).bytes);
    }

    @Override
    public final void writeTo(AudioPlayerHost audioPlayerHost, boolean tagged) {
        audioPlayerHost.writeEncoded(25, tagged, this.bytes);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int computeSize(boolean tagged) {
        return AudioPlayerHost.encodedLength(this.bytes.length, tagged);
    }
}
