/*
 * Copies all remaining bytes of a ByteBuffer into a segment-based buffer, and maps small indices
 * to values. Each pass of writeByteBuffer claims a segment, copies as much as fits after its
 * limit, then advances both the segment's limit and the delegate's size.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class ByteBufferUtils2 {
    public static final void writeByteBuffer(CoroutineDelegate coroutineDelegate, ByteBuffer byteBuffer) {
        int remaining = byteBuffer.remaining();
        while (remaining > 0) {
            Segment fetchMoreDataRequest = coroutineDelegate.claimWritable(1);
            byte[] bytes = fetchMoreDataRequest.data;
            int i = fetchMoreDataRequest.limit;
            // The bytes copied in one pass are capped by the free room after limit. Example: with
            // 10000 bytes remaining and an 8192-byte array at limit 100, the pass copies 8092 and
            // the next pass handles 1908.
            int min = Math.min(remaining, bytes.length - i);
            byteBuffer.get(bytes, i, min);
            if (min == 1) {
                fetchMoreDataRequest.limit += min;
                coroutineDelegate.size += min;
            } else if (min < 0 || min > (Segment.SIZE - fetchMoreDataRequest.limit)) {
                String message = DrawableFactory.startBuilder(min, "Invalid number of bytes written: ", ". Should be in 0..").append((Segment.SIZE - fetchMoreDataRequest.limit)).toString();
                throw new IllegalStateException(message);
            } else if (min != 0) {
                fetchMoreDataRequest.limit += min;
                coroutineDelegate.size += min;
            } else if (fetchMoreDataRequest.size() == 0) {
                coroutineDelegate.release();
            }
            remaining -= min;
        }
    }

    /**
     * Returns i + 1 for i from 0 to 2 and 1 for anything else, so toValue(2) is 3 and toValue(7)
     * is 1.
     */
    public static int toValue(int i) {
        int[] intsAntiClowny = {1, 2, 3};
        for (int i2 = 0; i2 < 3; i2++) {
            int i3 = intsAntiClowny[i2];
            if (i3 - 1 == i) {
                return i3;
            }
        }
        return 1;
    }
}
