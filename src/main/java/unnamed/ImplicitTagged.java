package unnamed;

/**
 * An ASN.1 SEQUENCE (tag 48 with its constructed bit) of elements, written with a definite
 * length. mode 0 writes each element in its DER form, 1 in its DL form.
 */
public final class ImplicitTagged extends Asn1Object {
    public final Asn1Type[] elements;
    public final int mode;
    /** The content length in bytes; -1 until computed. */
    public int tag = -1;

    public ImplicitTagged(Asn1Vector vector, int mode) {
        this.elements = vector.toElements();
        this.mode = mode;
    }

    /** A DER SEQUENCE of first and then second; a null second is left out. */
    public ImplicitTagged(Asn1Type first, Asn1Type second) {
        this.elements = second == null ? new Asn1Type[] {first} : new Asn1Type[] {first, second};
        this.mode = 0;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    private Asn1Object form(Asn1Type element) {
        Asn1Object object = element.toAsn1Object();
        return mode == 0 ? object.toDerObject() : object.toDlObject();
    }

    private int contentLength() {
        if (tag < 0) {
            int total = 0;
            for (Asn1Type element : elements) {
                total += form(element).computeSize(true);
            }
            tag = total;
        }
        return tag;
    }

    @Override
    public int computeSize(boolean withTag) {
        return AudioPlayerHost.encodedLength(contentLength(), withTag);
    }

    @Override
    public void writeTo(AudioPlayerHost out, boolean withTag) {
        out.writeTag(48, withTag);
        out.writeLength(contentLength());
        for (Asn1Type element : elements) {
            form(element).writeTo(out, true);
        }
    }
}
