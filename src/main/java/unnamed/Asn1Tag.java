package unnamed;

/**
 * A tagged ASN.1 object. kind: 1 declared explicit, 2 declared implicit, 3 parsed explicit,
 * 4 parsed implicit. tagClass is the class bits (0x80 context), encoding how the content was
 * written (0 plain, 1 and 2 others).
 */
public class Asn1Tag extends Asn1Object {
    public final int kind;
    public final int tagClass;
    public final int tagNo;
    public final Asn1Type content;
    public final int encoding;

    public Asn1Tag(int kind, int tagClass, int tagNo, Asn1Type content, int encoding) {
        this.kind = kind;
        this.tagClass = tagClass;
        this.tagNo = tagNo;
        this.content = content;
        this.encoding = encoding;
    }

    /** Explicit when declared or parsed so. */
    public boolean isExplicit() {
        return kind == 1 || kind == 3;
    }

    private Asn1Object inner() {
        return content.toAsn1Object();
    }

    private boolean constructed() {
        Asn1Object inner = inner();
        return isExplicit() || inner.isEmpty() || inner instanceof Asn1Constructed;
    }

    /**
     * Writes the tag byte (when withTag; tag numbers up to 30), then for an explicit tag the
     * length and the whole inner encoding, for an implicit one the inner encoding without its tag.
     */
    @Override
    public void writeTo(AudioPlayerHost out, boolean withTag) {
        if (tagNo > 30) {
            throw new UnsupportedOperationException("tag number " + tagNo + " not supported");
        }
        out.writeTag(tagClass | (constructed() ? 0x20 : 0) | tagNo, withTag);
        if (isExplicit()) {
            out.writeLength(inner().computeSize(true));
            inner().writeTo(out, true);
        } else {
            inner().writeTo(out, false);
        }
    }

    @Override
    public int computeSize(boolean withTag) {
        return (withTag ? 1 : 0) + (isExplicit() ? AudioPlayerHost.encodedLength(inner().computeSize(true), false) : inner().computeSize(false));
    }
}
