package unnamed;

import java.util.ArrayList;

/** A growing list of ASN.1 elements, for building a SEQUENCE or SET. */
public final class Asn1Vector {
    public final ArrayList<Asn1Type> elements;

    public Asn1Vector() {
        this(10);
    }

    public Asn1Vector(int capacity) {
        this.elements = new ArrayList<>(capacity);
    }

    public void add(Asn1Type element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        elements.add(element);
    }

    public int size() {
        return elements.size();
    }

    /** A copy of the elements added, in order. */
    public Asn1Type[] toElements() {
        return elements.toArray(new Asn1Type[0]);
    }
}
