package unnamed;

import java.nio.ByteBuffer;

/** Takes encoded samples of one kind, with their timing and flags. */
public interface SampleWriter {
    void writeSampleData(ByteBuffer data, AudioInfo info, MediaKind kind);
}
