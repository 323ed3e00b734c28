package unnamed;

/**
 * An ASN.1 time value held as its ASCII contents (for example "20240131123000.5Z").
 */
public abstract class Asn1Time extends Asn1Object {
    /** The ASCII contents. */
    public final byte[] kind;

    public Asn1Time(byte[] contents) {
        this.kind = contents;
    }

    /** Whether the character at pos exists and is a decimal digit. */
    public final boolean isDigit(int pos) {
        return kind.length > pos && kind[pos] >= '0' && kind[pos] <= '9';
    }

    /** Whether the seconds (positions 12 and 13) are followed by a '.' fraction. */
    public final boolean hasFractionalSeconds() {
        return kind.length > 14 && kind[14] == '.';
    }

    /** Bytes the encoding takes, tag byte included when withTag. */
    public abstract int encodedLength(boolean withTag);

    @Override
    public int computeSize(boolean withTag) {
        return encodedLength(withTag);
    }

    /** The primitive (DER) form of this value. */
    public abstract Asn1Object toPrimitive();

    /** The canonical form of this value. */
    public abstract Asn1Object canonicalize();
}
