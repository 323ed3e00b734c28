package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;

/** A constructed ASN.1 object (e.g. 16 = SEQUENCE, 17 = SET) and the objects it holds. */
public class Asn1Constructed extends Asn1Object {
    public final int tagNo;
    /** The elements; a subclass that decodes lazily sets them once decoded. */
    public Asn1Type[] elements;

    public Asn1Constructed(int tagNo, Asn1Type[] elements) {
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
        return elements[index].toAsn1Object();
    }

    public int size() {
        return elements.length;
    }

    private int contentLength() {
        int total = 0;
        for (Asn1Type element : elements) {
            total += element.toAsn1Object().computeSize(true);
        }
        return total;
    }

    /** Writes the constructed tag byte (when withTag), the definite length and each element. */
    @Override
    public void writeTo(AudioPlayerHost out, boolean withTag) {
        out.writeTag(0x20 | tagNo, withTag);
        out.writeLength(contentLength());
        for (Asn1Type element : elements) {
            element.toAsn1Object().writeTo(out, true);
        }
    }

    @Override
    public int computeSize(boolean withTag) {
        return AudioPlayerHost.encodedLength(contentLength(), withTag);
    }

    /** The elements in order. */
    public Iterator iterator() {
        return Arrays.asList(elements).iterator();
    }

    /** The elements in order, as an enumeration. */
    public Enumeration elements() {
        return new Asn1ChildEnumeration(this);
    }

    /** The DL form: a plain constructed object of the same elements, written with definite lengths. */
    @Override
    public Asn1Object toDlObject() {
        return new Asn1Constructed(tagNo, elements);
    }

    /** One OCTET STRING of the contents of the elements, which must all be OCTET STRINGs, in order. */
    public Asn1Primitive toPrimitive() {
        ByteArrayOutputStream contents = new ByteArrayOutputStream();
        for (int i = 0; i < size(); i++) {
            byte[] octets = primitiveAt(i, 4).contents;
            contents.write(octets, 0, octets.length);
        }
        return new OctetValue(contents.toByteArray());
    }

    /**
     * One BIT STRING of the bits of the elements, which must all be BIT STRINGs (a pad-bit count,
     * then the bits), in order; only the last may have pad bits.
     */
    public Asn1Primitive toEncoding() {
        ByteArrayOutputStream bits = new ByteArrayOutputStream();
        int padBits = 0;
        for (int i = 0; i < size(); i++) {
            byte[] segment = primitiveAt(i, 3).contents;
            if (segment.length == 0 || padBits != 0) {
                throw new IllegalArgumentException("bad BIT STRING segment " + i);
            }
            padBits = segment[0];
            bits.write(segment, 1, segment.length - 1);
        }
        byte[] contents = new byte[bits.size() + 1];
        contents[0] = (byte) padBits;
        System.arraycopy(bits.toByteArray(), 0, contents, 1, bits.size());
        return new Asn1Primitive(3, contents);
    }

    /** A SET (DL form) of the elements. */
    public Asn1SetBase toSequence() {
        return new LengthDelimitedEncoder(elements);
    }

    private Asn1Primitive primitiveAt(int index, int universalTag) {
        Asn1Object element = getObjectAt(index);
        if (!(element instanceof Asn1Primitive) || ((Asn1Primitive) element).tagNo != universalTag) {
            throw new IllegalArgumentException("element " + index + " is not of universal type " + universalTag);
        }
        return (Asn1Primitive) element;
    }
}
