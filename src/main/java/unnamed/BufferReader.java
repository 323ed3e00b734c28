/*
 * Copies bytes from a ByteSource's buffered head segment into a NIO ByteBuffer, first asking the
 * source for 8192 bytes when nothing is buffered.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class BufferReader {
    public static ClientRegistry defaultPool;

    /**
     * Returns -1 at end of input, otherwise the count moved, which is at most one segment's
     * readable span, so a caller wanting more must call again. For example, a ByteBuffer with 100
     * bytes free and a segment with pos 10 and limit 60 receives 50 bytes, and those 50 are
     * skipped.
     */
    public static final int read(ByteSource source, ByteBuffer byteBuffer) {
        source.getClass();
        byteBuffer.getClass();
        if (source.buffer().size == 0) {
            source.request(8192);
            // If the buffer is still empty after the request, the source has no more data.
            if (source.buffer().size == 0) {
                return -1;
            }
        }
        CoroutineDelegate buffer = source.buffer();
        buffer.getClass();
        if (buffer.exhausted()) {
            return -1;
        }
        if (!buffer.exhausted()) {
            Segment segment = buffer.head;
            segment.getClass();
            byte[] data = segment.data;
            int offset = segment.pos;
            int limit = segment.limit;
            int min = Math.min(byteBuffer.remaining(), limit - offset);
            byteBuffer.put(data, offset, min);
            if (min != 0) {
                if (min >= 0) {
                    if (min <= buffer.head.size()) {
                        // Skipping after the copy consumes exactly the bytes handed out, so the
                        // next read starts after them.
                        buffer.skip(min);
                        return min;
                    }
                    DispatchingAdapter.throwIllegalStateMessage("Returned too many bytes");
                    return 0;
                }
                DispatchingAdapter.throwIllegalStateMessage("Returned negative read bytes count");
                return 0;
            }
            // A zero count happens when byteBuffer has no room left; nothing is consumed.
            return min;
        }
        Logger2.fail("Buffer is empty");
        return 0;
    }
}
