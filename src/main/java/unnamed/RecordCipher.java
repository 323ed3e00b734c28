package unnamed;

import java.io.IOException;

/**
 * Protects TLS records of one connection: writeChunk seals a plaintext into a record, readChunk
 * opens one; finishWrite and checkStateInternal take new read and write keys.
 */
public interface RecordCipher {
    TaggedBytes writeChunk(long seqNo, short contentType, ProtocolVersionInfo version, byte[] plaintext, int offset, int length) throws IOException;

    RawPacket readChunk(long seqNo, short recordType, ProtocolVersionInfo version, byte[] ciphertext, int offset, int length) throws IOException;

    /** Takes the new read key. */
    void finishWrite() throws IOException;

    /** Takes the new write key. */
    void checkStateInternal() throws IOException;

    /** The record size for a plaintext of the given size. */
    int getTypeCode(int plaintextLimit);

    /** The record size for a plaintext of the given size, on the write side. */
    int getSizeOf(int plaintextLimit);

    /** The plaintext size a record of the given size can hold. */
    int getOffset(int ciphertextLimit);

    boolean isReadable();
}
