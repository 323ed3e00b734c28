package unnamed;

/** An ASN.1 OCTET STRING (tag 4): its content octets. */
public final class OctetValue extends NavigatorState {
    public OctetValue(byte[] contents) {
        super(contents);
    }
}
