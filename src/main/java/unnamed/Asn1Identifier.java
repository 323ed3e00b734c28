package unnamed;

/** An ASN.1 OBJECT IDENTIFIER (tag 6) as its content octets. */
public final class Asn1Identifier extends Asn1Primitive {
    public Asn1Identifier(byte[] contents) {
        super(6, contents);
    }
}
