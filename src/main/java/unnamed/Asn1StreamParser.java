package unnamed;

import java.io.IOException;

/** Parses the content octets (source) of an ASN.1 object into the objects they hold. */
public final class Asn1StreamParser {
    public final BytesWrapper source;

    public Asn1StreamParser(byte[] content) {
        this.source = new BytesWrapper(content);
    }

    /** The objects encoded one after another in the content, in order. */
    public Asn1Contents parse() throws IOException {
        Asn1Vector vector = new Asn1Vector();
        Asn1InputStream in = new Asn1InputStream(0, this.source.data);
        Asn1Object object;
        while ((object = in.readObject()) != null) {
            vector.add(object);
        }
        return new Asn1Contents(vector);
    }
}
