/*
 * Enumerates ASN.1 objects from parser with one object of lookahead: nextObj holds what
 * nextElement returns next, and each call reads the successor, so a null nextObj marks the end.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public final class Asn1Enumeration implements Enumeration {
    public Asn1Object nextObj;
    public Asn1InputStream parser;

    public final Asn1Object readNext() {
        try {
            return this.parser.readObject();
        } catch (IOException e) {
            // Read errors become unchecked here because Enumeration methods cannot throw checked
            // exceptions.
            throw new Asn1ParsingException(0, e, "malformed ASN.1: " + e);
        }
    }

    @Override
    public final boolean hasMoreElements() {
        return this.nextObj != null;
    }

    @Override
    public final Object nextElement() {
        Asn1Object asn1ObjectReadNext = this.nextObj;
        if (asn1ObjectReadNext == null) {
            ExceptionHelper.throwNoSuchElement();
            return null;
        }
        this.nextObj = readNext();
        return asn1ObjectReadNext;
    }
}
