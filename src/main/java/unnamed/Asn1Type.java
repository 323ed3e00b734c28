package unnamed;

/** Anything that has an ASN.1 object form. */
public interface Asn1Type {
    Asn1Object toAsn1Object();
}
