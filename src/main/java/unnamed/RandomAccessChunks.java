package unnamed;

import java.io.IOException;

/**
 * Protects the TLS records of one connection: writeChunk seals a plaintext into a record,
 * readChunk opens one; finishWrite takes the new read key, checkState the new write key.
 * checkState and finishWrite report failure through an IOException (a TLS alert), while chunk reads and
 * writes may throw IOException.
 */
public interface RandomAccessChunks {
    void checkState() throws IOException;

    boolean isReadable();

    RawPacket readChunk(long j, short s, ProtocolVersionInfo version, byte[] bArr, int i, int i2) throws IOException;

    void finishWrite() throws IOException;

    /** The record size for a plaintext of the given size. */
    int getTypeCode(int i);

    /** The record size for a plaintext of the given size, on the write side. */
    int getSizeOf(int i);

    /** The plaintext size a record of the given size can hold. */
    int getOffset(int i);

    TaggedBytes writeChunk(long j, short s, ProtocolVersionInfo version, byte[] bArr, int i, int i2) throws IOException;
}
