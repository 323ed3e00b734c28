package unnamed;

import java.io.IOException;

/**
 * Parses a tagged ASN.1 object whose content is read on demand: the tag class (id), the tag number
 * (kind) and the parser over the content octets (callback).
 */
public abstract class LoaderBase {
    public final int id;
    public final int kind;
    public final Asn1StreamParser callback;

    public LoaderBase(int id, int kind, Asn1StreamParser callback) {
        this.id = id;
        this.kind = kind;
        this.callback = callback;
    }

    /** Reads the content and returns the whole tagged object. */
    public abstract Asn1Object getLoadedObject() throws IOException;
}
