package unnamed;

import java.io.IOException;

/**
 * checkState and finishWrite report failure through ErrorCodeException, while chunk reads and
 * writes may throw IOException.
 */
public interface RandomAccessChunks {
    void checkState() throws ErrorCodeException;

    boolean isReadable();

    RawPacket readChunk(long j, short s, CipherSuite cipherSuite, byte[] bArr, int i, int i2) throws IOException;

    void finishWrite() throws ErrorCodeException;

    int getTypeCode(int i);

    int getSizeOf(int i);

    int getOffset(int i);

    TaggedBytes writeChunk(long j, short s, CipherSuite cipherSuite, byte[] bArr, int i, int i2) throws IOException;
}
