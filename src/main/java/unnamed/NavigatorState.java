package unnamed;

/** The ASN.1 object a {@link StatefulNavigator} holds as its state. */
public abstract class NavigatorState extends Asn1Primitive {
    /** An OCTET STRING (tag 4) of contents. */
    protected NavigatorState(byte[] contents) {
        super(4, contents);
    }
}
