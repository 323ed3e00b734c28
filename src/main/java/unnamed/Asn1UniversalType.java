package unnamed;

/** A universal ASN.1 type (by tag number), for reading it out of a tagged object. */
public final class Asn1UniversalType {
    public final int tagNo;

    public Asn1UniversalType(int tagNo) {
        this.tagNo = tagNo;
    }

    /**
     * The object of this type a context-specific tag holds: the tagged object itself when
     * declaredExplicit, else its content read as this type. Other classes of tag fail.
     */
    public Asn1Object getContextInstance(Asn1Tag tagged, boolean declaredExplicit) {
        if (tagged.tagClass != 0x80) {
            throw new IllegalArgumentException("this method only valid for CONTEXT_SPECIFIC tags");
        }
        Asn1Object content = tagged.content == null ? null : tagged.content.toAsn1Object();
        if (content == null) {
            return null;
        }
        if (!declaredExplicit && tagNo == 16 && !(content instanceof Asn1Constructed && ((Asn1Constructed) content).tagNo == 16)) {
            // An implicit SEQUENCE parsed from constructed content holds its one element.
            return new Asn1Constructed(16, new Asn1Object[] {content});
        }
        if (content instanceof Asn1Constructed && ((Asn1Constructed) content).tagNo == tagNo
                || content instanceof Asn1Primitive && ((Asn1Primitive) content).tagNo == tagNo) {
            return content;
        }
        throw new IllegalArgumentException("unexpected object in tagged object: " + content.getClass().getName());
    }
}
