/*
 * ASN.1 NULL value kept as a singleton: it has no content, so it writes tag 5 with an empty body,
 * and every instance compares equal.
 */
package unnamed;

public final class NullValue extends Asn1Object {
    public static final NullValue INSTANCE = new NullValue();

    public static final byte[] EMPTY = new byte[0];

    @Override
    public final int hashCode() {
        // A constant hash matches isEqualTo, which treats every NullValue as equal.
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean isEqualTo(Asn1Object obj) {
        if (!(obj instanceof NullValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeTo(AudioPlayerHost out, boolean withTag) {
        out.writeEncoded(5, withTag, EMPTY);
    }

    @Override
    public final int computeSize(boolean withTag) {
        // The size is that of an encoding with zero content bytes, matching the empty array that
        // writeTo writes.
        return AudioPlayerHost.encodedLength(0, withTag);
    }

    @Override
    public final String toString() {
        return "NULL";
    }
}
