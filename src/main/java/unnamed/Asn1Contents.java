package unnamed;

/** The objects parsed from an ASN.1 object's content octets: in order (vector) and how many (count). */
public final class Asn1Contents {
    public final Asn1Vector vector;
    public final int count;

    public Asn1Contents(Asn1Vector vector) {
        this.vector = vector;
        this.count = vector.size();
    }

    /** The object at index. */
    public Asn1Type get(int index) {
        return this.vector.elements.get(index);
    }
}
