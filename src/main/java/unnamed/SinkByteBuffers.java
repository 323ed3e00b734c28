package unnamed;

import java.nio.ByteBuffer;

/** Writing NIO buffers into byte buffers. */
public final class SinkByteBuffers {
    private SinkByteBuffers() {
    }

    /** Moves buffer's remaining bytes to the end of sink; buffer is left with none remaining. */
    public static void writeByteBuffer(CoroutineDelegate sink, ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        sink.write(bytes, 0, bytes.length);
    }
}
