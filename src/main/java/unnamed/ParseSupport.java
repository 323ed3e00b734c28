package unnamed;

/** Builds ASN.1 objects from parsed parts. */
public final class ParseSupport {
    private ParseSupport() {
    }

    /** A SEQUENCE (tag 16) of the parsed objects, in order. */
    public static Asn1Object build(Asn1Contents contents) {
        Asn1Type[] elements = contents.vector.toElements();
        Asn1Object[] objects = new Asn1Object[elements.length];
        for (int i = 0; i < elements.length; i++) {
            objects[i] = elements[i].toAsn1Object();
        }
        return new Asn1Constructed(16, objects);
    }
}
