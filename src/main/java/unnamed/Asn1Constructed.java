package unnamed;

/** A constructed ASN.1 object (e.g. 16 = SEQUENCE, 17 = SET) and the objects it holds. */
public class Asn1Constructed extends Asn1Object {
    public final int tagNo;
    public final Asn1Object[] elements;

    public Asn1Constructed(int tagNo, Asn1Object[] elements) {
        this.tagNo = tagNo;
        this.elements = elements;
    }
}
