package unnamed;

/**
 * A status request item: its content (an OCTET STRING) and, optionally, its attributes (an
 * identifier with its parameters), encoded as SEQUENCE { content, [0] EXPLICIT attributes }.
 */
public final class OcspStatusData extends Navigator {
    public StatefulNavigator content;
    public EditorSessionFactory attributes;

    @Override
    public Asn1Object getState() {
        Asn1Vector vector = new Asn1Vector(2);
        if (content != null) {
            vector.add(content);
        }
        if (attributes != null) {
            vector.add(new Asn1Tag(1, 0x80, 0, attributes, 0));
        }
        return new ImplicitTagged(vector, 0);
    }
}
