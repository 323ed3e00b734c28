/*
 * Pools fixed-size ByteBuffers on top of PoolBase: allocate creates a buffer of the configured
 * size, reset readies a returned buffer for reuse, and verify checks that a buffer matches this
 * pool. The mode set by the constructor picks heap or direct buffers for all three methods, so a
 * buffer from one kind of pool fails verify in the other kind.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferPool extends PoolBase {
    // 0 hands out heap buffers, 1 direct buffers
    public final int mode;
    /**
     * Capacity in bytes of every buffer this pool creates and accepts.
     */
    public final int size;

    /**
     * Default pool: capacity 128 is passed to PoolBase, and buffers are 65536-byte heap buffers.
     */
    public ByteBufferPool() {
        super(128);
        this.mode = 0;
        this.size = 65536;
    }

    @Override
    public final Object reset(Object obj) {
        // Both branches do the same work. clear moves position to 0 and limit to capacity without
        // zeroing the contents, and the byte order is reset in case an earlier user switched it.
        switch (this.mode) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                ((Buffer) byteBuffer).clear();
                byteBuffer.order(ByteOrder.BIG_ENDIAN);
                return byteBuffer;
            default:
                ByteBuffer byteBuffer2 = (ByteBuffer) obj;
                ((Buffer) byteBuffer2).clear();
                byteBuffer2.order(ByteOrder.BIG_ENDIAN);
                return byteBuffer2;
        }
    }

    @Override
    public final void verify(Object obj) {
        int mode = this.mode;
        int size = this.size;
        switch (mode) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                // Only the first mismatch is reported, because capacity is checked before the heap
                // or direct kind.
                if (byteBuffer.capacity() != size) {
                    Checks.fail("Check failed.");
                } else if (byteBuffer.isDirect()) {
                    Checks.fail("Check failed.");
                }
                return;
            default:
                ByteBuffer byteBuffer2 = (ByteBuffer) obj;
                if (byteBuffer2.capacity() != size) {
                    Checks.fail("Check failed.");
                } else if (!byteBuffer2.isDirect()) {
                    Checks.fail("Check failed.");
                }
                return;
        }
    }

    /**
     * Direct-buffer pool with a caller-chosen pool capacity and buffer size.
     */
    public ByteBufferPool(int capacity, int size) {
        super(capacity);
        this.mode = 1;
        this.size = size;
    }

    @Override
    public final ByteBuffer allocate() {
        int mode = this.mode;
        int size = this.size;
        switch (mode) {
            case 0:
                ByteBuffer allocate = ByteBuffer.allocate(size);
                return allocate;
            default:
                ByteBuffer allocateDirect = ByteBuffer.allocateDirect(size);
                return allocateDirect;
        }
    }
}
