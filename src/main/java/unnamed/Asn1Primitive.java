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
}
