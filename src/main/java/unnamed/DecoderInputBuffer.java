package unnamed;

import java.nio.ByteBuffer;

/**
 * A decoder input buffer: one sample's data, its time, flags (4 = end of stream) and format.
 * bufferReplacementMode tells what ensureCapacity does when data is too small: 0 fails,
 * 1 allocates a heap buffer, 2 a direct buffer.
 */
public class DecoderInputBuffer {
    public final int bufferReplacementMode;
    public int flags;
    public long timeUs;
    public ByteBuffer data;
    public boolean waitingForKeys;
    public TrackFormat request;

    public DecoderInputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    public final boolean hasFlag(int flag) {
        return (this.flags & flag) == flag;
    }

    /** Empties the buffer for reuse: flags cleared, data rewound, keys no longer awaited. */
    public void clear() {
        this.flags = 0;
        if (this.data != null) {
            this.data.clear();
        }
        this.waitingForKeys = false;
    }

    /** Makes room for length more bytes after the current position, keeping what was written. */
    public void ensureCapacity(int length) {
        ByteBuffer current = this.data;
        if (current == null) {
            this.data = allocate(length);
            return;
        }
        int position = current.position();
        int required = position + length;
        if (current.capacity() >= required) {
            return;
        }
        ByteBuffer grown = allocate(required);
        grown.order(current.order());
        if (position > 0) {
            current.flip();
            grown.put(current);
        }
        this.data = grown;
    }

    private ByteBuffer allocate(int size) {
        if (this.bufferReplacementMode == 1) {
            return ByteBuffer.allocate(size);
        }
        if (this.bufferReplacementMode == 2) {
            return ByteBuffer.allocateDirect(size);
        }
        int current = this.data == null ? 0 : this.data.capacity();
        throw new IllegalStateException("Buffer too small (" + current + " < " + size + ")");
    }
}
