package unnamed;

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
