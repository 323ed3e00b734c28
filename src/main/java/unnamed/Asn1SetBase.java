package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * An ASN.1 SET: its elements and, once known, the same elements in DER order (sorted by their
 * encodings).
 */
public abstract class Asn1SetBase extends Asn1Object {
    /** The elements, in the order given. */
    public final Asn1Type[] kind;
    /** The elements sorted into DER order; null until sorted. */
    public Asn1Type[] sortedElements;

    public Asn1SetBase() {
        this.kind = new Asn1Type[0];
        this.sortedElements = this.kind;
    }

    public Asn1SetBase(Asn1Vector vector) {
        this.kind = vector.toElements();
        this.sortedElements = kind.length < 2 ? kind : null;
    }

    /** sorted: the elements are already in DER order. */
    public Asn1SetBase(boolean sorted, Asn1Type[] elements) {
        this.kind = elements;
        this.sortedElements = sorted || elements.length < 2 ? elements : null;
    }

    public Asn1SetBase(Asn1Type[] elements, Asn1Type[] sortedElements) {
        this.kind = elements;
        this.sortedElements = sortedElements;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    /** The DER form: a DER SET of the elements in DER order. */
    @Override
    public Asn1Object toDerObject() {
        if (sortedElements == null) {
            sortedElements = sort(kind);
        }
        return new LengthDelimitedEncoder(true, sortedElements);
    }

    /** The DL form: a definite-length SET of the elements. */
    @Override
    public Asn1Object toDlObject() {
        return new LengthDelimitedEncoder(kind, sortedElements);
    }

    /** A copy of elements ordered by their DER encodings, compared as unsigned bytes. */
    public static Asn1Type[] sort(Asn1Type[] elements) {
        int n = elements.length;
        byte[][] encodings = new byte[n][];
        Integer[] order = new Integer[n];
        for (int i = 0; i < n; i++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            elements[i].toAsn1Object().toDerObject().writeTo(new AudioPlayerHost(3, out), true);
            encodings[i] = out.toByteArray();
            order[i] = i;
        }
        Arrays.sort(order, (a, b) -> Arrays.compareUnsigned(encodings[a], encodings[b]));
        Asn1Type[] sorted = new Asn1Type[n];
        for (int i = 0; i < n; i++) {
            sorted[i] = elements[order[i]];
        }
        return sorted;
    }
}
