package unnamed;

/**
 * Constructed content read from an implicit tag with its encoding (0 definite, 1 other) and its
 * encoded length (-1 until known).
 */
public class EncodedConstructed extends Asn1Constructed {
    public final int encoding;
    public int encodedLength = -1;

    public EncodedConstructed(Asn1Object object, int encoding) {
        super(16, new Asn1Object[] {object});
        this.encoding = encoding;
    }
}
