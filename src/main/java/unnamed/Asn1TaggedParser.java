/*
 * Turns a tag met while stream-parsing ASN.1 into a tagged object: when isLocal is false, the
 * callback source's raw bytes become a primitive; otherwise the callback parses the contents.
 */
package unnamed;

import java.io.IOException;

public final class Asn1TaggedParser extends LoaderBase {
    public final boolean isLocal;

    public Asn1TaggedParser(final int newId, final int tag, final boolean isLocal, final Asn1StreamParser callback) {
        super(newId, tag, callback);
        this.isLocal = isLocal;
    }

    @Override
    public final Asn1Object getLoadedObject() throws IOException {
        if (!isLocal){
            final byte[] data = this.callback.source.getBytes();
            return new Asn1Tag(4, this.id, this.kind, new Asn1Primitive(data), 2);

        }else {
            final Asn1Contents res = this.callback.parse();
            // Anything other than exactly one parsed element, including none, is first built into
            // one object.
            if ((res.count != 1)) {
                return new Asn1Tag(4, this.id, this.kind, ParseSupport.build(res), 2);
            }
            return new Asn1Tag(3, this.id, this.kind, res.get(0), 2);
        }
    }
}
