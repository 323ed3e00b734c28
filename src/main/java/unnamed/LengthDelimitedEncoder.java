/*
 * Encodes an ASN.1 set whose elements sit in the inherited kind array. Mode 0 works on each
 * element's toDerObject form and mode 1 on its toDlObject form. computeSize and writeTo both need
 * the summed encoded length of the elements, which is computed once and kept in cachedSize.
 * writeTo emits tag 49, then that length, then each element, so the length must be known before
 * any element is written.
 */
package unnamed;

public final class LengthDelimitedEncoder extends Asn1SetBase {
    // 0 encodes elements through their field encoders, 1 through their array encoders
    public final int mode;
    /**
     * Total encoded length of all elements including their own headers, or -1 when not yet
     * computed. Both size getters share this field, and nothing here resets it once set.
     */
    public int cachedSize = -1;

    @Override
    public Asn1Object toDerObject() {
        LengthDelimitedEncoder lengthDelimitedEncoder = this;
        switch (this.mode) {
            case 0:
                // In mode 0 the object serves as its own DER form only when sortedElements is set;
                // otherwise the base class does the conversion.
                return sortedElements == null ? super.toDerObject() : lengthDelimitedEncoder;
            default:
                return super.toDerObject();
        }
    }

    /**
     * Sums each element's DER size with its tag included and caches the total; elements of 3 and 5
     * bytes give 8.
     */
    public int getSingleEncodedSize() {
        if (this.cachedSize < 0) {
            int total = 0;
            for (Asn1Type type : this.kind) {
                total += type.toAsn1Object().toDerObject().computeSize(true);
            }
            this.cachedSize = total;
        }
        return this.cachedSize;
    }

    /**
     * Same as getSingleEncodedSize, but it measures each element's toDlObject form.
     */
    public int getGroupEncodedSize() {
        if (this.cachedSize < 0) {
            int total = 0;
            for (Asn1Type type : this.kind) {
                total += type.toAsn1Object().toDlObject().computeSize(true);
            }
            this.cachedSize = total;
        }
        return this.cachedSize;
    }

    @Override
    public final int computeSize(boolean withTag) {
        switch (this.mode) {
            case 0:
                // Passes the content length and withTag to AudioPlayerHost.encodedLength, which
                // returns the full size.
                return AudioPlayerHost.encodedLength(getSingleEncodedSize(), withTag);
            default:
                return AudioPlayerHost.encodedLength(getGroupEncodedSize(), withTag);
        }
    }

    @Override
    public final void writeTo(AudioPlayerHost out, boolean withTag) {
        switch (this.mode) {
            case 0:
                out.writeTag(49, withTag);
                ResourceLinker derStream = out.toDerStream();
                Asn1Type[] elements = this.kind;
                int length = elements.length;
                // With up to 16 elements and no cached length, each element is converted once and
                // the results are kept, so the same objects are measured and then written. Larger
                // sets, or a set whose length is already cached, use getSingleEncodedSize and
                // convert each element again while writing.
                if (this.cachedSize < 0 && length <= 16) {
                    Asn1Object[] encoders = new Asn1Object[length];
                    int total = 0;
                    for (int index = 0; index < length; index++) {
                        Asn1Object fieldEncoder = elements[index].toAsn1Object().toDerObject();
                        encoders[index] = fieldEncoder;
                        total += fieldEncoder.computeSize(true);
                    }
                    this.cachedSize = total;
                    out.writeLength(total);
                    for (int index = 0; index < length; index++) {
                        encoders[index].writeTo(derStream, true);
                    }
                    return;
                }
                out.writeLength(getSingleEncodedSize());
                for (int index = 0; index < length; index++) {
                    elements[index].toAsn1Object().toDerObject().writeTo(derStream, true);
                }
                return;
            default:
                out.writeTag(49, withTag);
                DefiniteLengthStream dlStream = out.toDlStream();
                Asn1Type[] elements2 = this.kind;
                int length2 = elements2.length;
                // Same single-conversion path as in mode 0, but the elements are written through
                // the definite-length stream's writeObject.
                if (this.cachedSize < 0 && length2 <= 16) {
                    Asn1Object[] encoders2 = new Asn1Object[length2];
                    int total2 = 0;
                    for (int index = 0; index < length2; index++) {
                        Asn1Object arrayEncoder = elements2[index].toAsn1Object().toDlObject();
                        encoders2[index] = arrayEncoder;
                        total2 += arrayEncoder.computeSize(true);
                    }
                    this.cachedSize = total2;
                    out.writeLength(total2);
                    for (int index = 0; index < length2; index++) {
                        dlStream.writeObject(encoders2[index]);
                    }
                    return;
                }
                out.writeLength(getGroupEncodedSize());
                for (int index = 0; index < length2; index++) {
                    dlStream.writeObject(elements2[index].toAsn1Object());
                }
                return;
        }
    }

    /**
     * This object is already the definite-length form, so no conversion is needed.
     */
    @Override
    public final Asn1Object toDlObject() {
        return this;
    }

    /**
     * Mode 1 set with sorting off.
     */
    public LengthDelimitedEncoder(Asn1Type[] asn1TypeArr) {
        super(false, asn1TypeArr);
        this.mode = 1;
        this.cachedSize = -1;
    }

    /**
     * Mode 0 set; the sorted flag is passed through to the base class.
     */
    public LengthDelimitedEncoder(boolean sorted, Asn1Type[] asn1TypeArr) {
        super(sorted, asn1TypeArr);
        this.mode = 0;
    }

    public LengthDelimitedEncoder(Asn1Type[] asn1TypeArr, Asn1Type[] asn1TypeArr2) {
        super(asn1TypeArr, asn1TypeArr2);
        this.mode = 1;
    }

    public LengthDelimitedEncoder(Asn1Vector parseResult) {
        super(parseResult);
        this.mode = 1;
    }

    public LengthDelimitedEncoder() {
        super();
        this.mode = 1;
    }
}
