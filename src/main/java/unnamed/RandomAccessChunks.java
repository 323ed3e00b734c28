package unnamed;

import java.io.IOException;

/**
 * checkState and finishWrite report failure through an IOException (a TLS alert), while chunk reads and
 * writes may throw IOException.
 */
public interface RandomAccessChunks {
    void checkState() throws IOException;

    boolean isReadable();

    RawPacket readChunk(long j, short s, ProtocolVersionInfo version, byte[] bArr, int i, int i2) throws IOException;

    void finishWrite() throws IOException;

    int getTypeCode(int i);

    int getSizeOf(int i);

    int getOffset(int i);

    TaggedBytes writeChunk(long j, short s, ProtocolVersionInfo version, byte[] bArr, int i, int i2) throws IOException;
}
