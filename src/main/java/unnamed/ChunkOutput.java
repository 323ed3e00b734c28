package unnamed;

import java.io.IOException;

/** Where the bytes of RTMP chunks (headers and payload slices) are written, in order. */
public interface ChunkOutput {
    void writeBytes(byte[] data, int offset, int length) throws IOException;
}
