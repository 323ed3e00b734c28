/*
 * The base for a tag that reports a length, reads itself from a stream, and writes itself as a
 * one-byte header taken from its TagHeader plus a body produced by writeBody.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class TagWriter
{

    public abstract int getLength();

    public abstract void readFrom(InputStream raw) throws IOException;

    public abstract void writeBody(ByteArrayOutputStream buffer) throws IOException;

    public abstract TagHeader getHeader();

    // Writes a single byte: the header's kind.
    public final void writeHeader(ByteArrayOutputStream buffer) throws IOException 
    {
        TagHeader h = getHeader();
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits of kind, so a kind of 257
        // writes 1.
        buffer.write(h.kind);
    }

}
