package unnamed;

/** An object with an ASN.1 form: the ASN.1 object it holds as its state. */
public abstract class Navigator implements Asn1Type {
    public abstract Asn1Object getState();

    @Override
    public Asn1Object toAsn1Object() {
        return getState();
    }
}
