package unnamed;

import java.util.Arrays;

/** A primitive ASN.1 object: its universal tag number and its content octets. */
public class Asn1Primitive extends Asn1Object {
    /** The universal tag number (4 = OCTET STRING). */
    public final int tagNo;
    public final byte[] contents;

    /** Raw octets, as an OCTET STRING. */
    public Asn1Primitive(byte[] contents) {
        this(4, contents);
    }

    public Asn1Primitive(int tagNo, byte[] contents) {
        this.tagNo = tagNo;
        this.contents = contents;
    }

    /** The primitive of universal tag tagNo: an OctetValue for 4, an Asn1Identifier for 6, else a plain one. */
    public static Asn1Primitive universal(int tagNo, byte[] contents) {
        switch (tagNo) {
            case 4:
                return new OctetValue(contents);
            case 6:
                return new Asn1Identifier(contents);
            default:
                return new Asn1Primitive(tagNo, contents);
        }
    }

    /** Same tag number and same content octets. */
    @Override
    public boolean isEqualTo(Asn1Object other) {
        return other instanceof Asn1Primitive && tagNo == ((Asn1Primitive) other).tagNo
                && Arrays.equals(contents, ((Asn1Primitive) other).contents);
    }

    /** Writes the tag byte (when withTag), the length and the contents. */
    @Override
    public void writeTo(AudioPlayerHost out, boolean withTag) {
        out.writeEncoded(tagNo, withTag, contents);
    }

    @Override
    public int computeSize(boolean withTag) {
        return AudioPlayerHost.encodedLength(contents.length, withTag);
    }
}
