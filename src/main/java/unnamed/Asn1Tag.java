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
}
