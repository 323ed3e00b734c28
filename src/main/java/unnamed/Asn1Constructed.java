package unnamed;

/** A constructed ASN.1 object (e.g. 16 = SEQUENCE, 17 = SET) and the objects it holds. */
public class Asn1Constructed extends Asn1Object {
    public final int tagNo;
    public final Asn1Object[] elements;

    public Asn1Constructed(int tagNo, Asn1Object[] elements) {
        this.tagNo = tagNo;
        this.elements = elements;
    }

    /** The universal SEQUENCE type, for reading a SEQUENCE out of a tagged object. */
    public static final Asn1UniversalType TYPE = new Asn1UniversalType(16);

    /** obj as a constructed object; anything else fails. */
    public static Asn1Constructed getInstance(Object obj) {
        if (obj instanceof Asn1Constructed) {
            return (Asn1Constructed) obj;
        }
        if (obj instanceof Asn1Type) {
            Asn1Object object = ((Asn1Type) obj).toAsn1Object();
            if (object instanceof Asn1Constructed) {
                return (Asn1Constructed) object;
            }
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + (obj == null ? null : obj.getClass().getName()));
    }

    public Asn1Object getObjectAt(int index) {
        return elements[index];
    }

    public int size() {
        return elements.length;
    }

    private int contentLength() {
        int total = 0;
        for (Asn1Object element : elements) {
            total += element.computeSize(true);
        }
        return total;
    }

    /** Writes the constructed tag byte (when withTag), the definite length and each element. */
    @Override
    public void writeTo(AudioPlayerHost out, boolean withTag) {
        out.writeTag(0x20 | tagNo, withTag);
        out.writeLength(contentLength());
        for (Asn1Object element : elements) {
            element.writeTo(out, true);
        }
    }

    @Override
    public int computeSize(boolean withTag) {
        return AudioPlayerHost.encodedLength(contentLength(), withTag);
    }
}
