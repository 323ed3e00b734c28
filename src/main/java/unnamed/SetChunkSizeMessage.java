/*
 * Carries one int chunk size for PacketFormat.SET_CHUNK_SIZE. open reads it with
 * MediaBufferUtils.readInt, getBuffer writes it with writeInt into a fresh array, and getLength
 * reports Integer.BYTES, which is 4.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class SetChunkSizeMessage extends StreamBufferReader {
    public int chunkSize;

    public SetChunkSizeMessage(ChunkHeader header) {
        super(header);
    }

    @Override
    public final int getLength() {
        return Integer.BYTES;
    }

    @Override
    public final PacketFormat getFormat() {
        return PacketFormat.SET_CHUNK_SIZE;
    }

    @Override
    public final void open(InputStream reader) throws IOException {
        // Until open runs, chunkSize is 0, and getBuffer and toString use that value.
        chunkSize = MediaBufferUtils.readInt(reader);
    }

    @Override
    public final byte[] getBuffer() {
        final ByteArrayOutputStream writer = new ByteArrayOutputStream();
        MediaBufferUtils.writeInt(chunkSize, writer);
        return writer.toByteArray();
    }

    @Override
    public final String toString() {
        return BooleanHashUtils.surround(chunkSize, "SetChunkSize(chunkSize=", ")");
    }
}
