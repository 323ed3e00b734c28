/*
 * Acts as a stream buffer reader for packets that carry no payload. It reports a length of 0 and
 * the AGGREGATE format, and reads nothing when opened. getBuffer throws NotImplementedError, so
 * callers must not ask this reader for a buffer.
 */
package unnamed;

import kotlin.NotImplementedError;

import java.io.InputStream;

public final class EmptyStreamReader extends StreamBufferReader {
    public EmptyStreamReader(ChunkHeader packet) {
        super(packet);
    }

    @Override
    public final int getLength() {
        return 0;
    }

    @Override
    public final PacketFormat getFormat() {
        return PacketFormat.AGGREGATE;
    }

    @Override
    public final void open(InputStream stream) {
        // nothing to read
    }

    @Override
    public final byte[] getBuffer() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
