/*
 * Holds a byte array as an ASN.1 value that compares by content, hashes through
 * ArrayUtil2.hashBytes, encodes under tag 26 through the holder and prints as hex. isEmpty always
 * returns false, even for a zero-length array.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayValue3 extends Asn1Object implements DerEncodable {

    /**
     * The array is stored as passed, so later changes by the caller show up in hashing, equality
     * and encoding.
     */
    public final byte[] bytes;

    public ByteArrayValue3(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final int hashCode() {
        return ArrayUtil2.hashBytes(bytes);
    }

    @Override
    public final boolean isEqualTo(Asn1Object other) {
        if(!(other instanceof ByteArrayValue3)) {
            return false;
        }

        ByteArrayValue3 that = (ByteArrayValue3)other;
        // Arrays.equals matches length and every byte in order.
        return Arrays.equals(bytes, that.bytes);
    }

    @Override
    public final void writeTo(AudioPlayerHost holder, boolean negated) {
        // Written under tag 26. computeSize sizes the same bytes with the same negated flag.
        holder.writeEncoded(26, negated, bytes);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int computeSize(boolean negated) {
        // The size depends only on the byte count and the flag, not on the byte values.
        return AudioPlayerHost.encodedLength(bytes.length, negated);
    }

    @Override
    public final String toString() {
        // toString and toDisplayString return the same hex text.
        return HexEncoding.toHexString(bytes);
    }

    @Override
    public final String toDisplayString() {
        return HexEncoding.toHexString(bytes);
    }
}
