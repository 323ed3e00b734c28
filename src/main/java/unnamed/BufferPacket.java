/*
 * Pairs one byte buffer with its index, flags and a timestamp in microseconds. Construction fails
 * unless the buffer's readable bytes, counted from position zero, equal the size the packet info
 * gives.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferPacket {
    public final int index;
    public final int flags;
    public final ByteBuffer data;
    public long timestampUs;

    public BufferPacket(ByteBuffer data, PacketInfo info, int index, int flags) {
        ((Buffer) data).rewind();
        int length = data.limit() - data.position();
        if (length != info.sizeInBytes) {
            throw new IllegalStateException(DrawableFactory.startBuilder(length, "Byte buffer size is not match with packet info: ", " != ").append(info.sizeInBytes).toString());
        }
        this.index = index;
        this.flags = flags;
        this.data = data;
        // Nanoseconds become microseconds by integer division; for example, 1,500,999 ns becomes
        // 1,500 us.
        this.timestampUs = info.timestampNs / 1000L;
    }
}
