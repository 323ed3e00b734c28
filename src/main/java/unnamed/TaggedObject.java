package unnamed;

/** Constructed content read from an implicit tag, holding the one object inside it. */
public class TaggedObject extends Asn1Constructed {
    public TaggedObject(Asn1Object object) {
        super(16, new Asn1Object[] {object});
    }
}
