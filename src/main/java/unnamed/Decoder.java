/*
 * Checks that a slot's buffer starts at position zero and is array-backed with zero offset, then
 * hands it to the subclass's decodeBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class Decoder {
    public DecodeResult decode(TimestampedSlot timestampedSlot) {
        ByteBuffer byteBuffer = timestampedSlot.data;
        // Dereferences the buffer, so a null buffer fails here with NullPointerException before
        // the check.
        byteBuffer.getClass();
        // After this check, buffer position 0 is backing-array index 0.
        Assertions.check(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        return decodeBuffer(timestampedSlot, byteBuffer);
    }

    public abstract DecodeResult decodeBuffer(TimestampedSlot slot, ByteBuffer byteBuffer);
}
