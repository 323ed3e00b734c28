/*
 * Byte-buffer helpers: unescape strips the 0x03 from each 00 00 03 run into a new direct buffer,
 * and hash scrambles an object's hash code.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public abstract class EmulationPrevention {
    // Copies the buffer while dropping the 0x03 byte of every 00 00 03 sequence found after start.
    public static ByteBuffer unescape(int start, ByteBuffer buffer) {
        ByteBuffer result = ByteBuffer.allocateDirect(buffer.remaining());
        byte[] escapePrefix = new byte[]{0, 0, 3};
        List<Integer> escapeIndices = new ArrayList<>();
        int limit = buffer.limit() - 2;

        // Scanning begins at absolute index 0 and ends at the last index where a full three-byte
        // window still fits before the limit.
        for(int index = 0; index < limit; ++index) {
            boolean matched = true;
            for(int offset = 0; offset < 3; ++offset) {
                if (buffer.get(index + offset) != escapePrefix[offset]) {
                    matched = false;
                    break;
                }
            }

            if (matched) {
                escapeIndices.add(index);
            }
        }

        MediaBufferUtils.copyRange(result, buffer, 0, start);
        int escapeCount = escapeIndices.size();

        // Example with start 1 over 25 00 00 03 01: the match at index 1 leads to copying byte 0,
        // then bytes 1 and 2, then skipping the 03 and copying byte 4, which gives 25 00 00 01.
        for(int index = 0; index < escapeCount; ++index) {
            Object idx = escapeIndices.get(index);
            int escapePos = ((Number)idx).intValue();
            MediaBufferUtils.copyRange(result, buffer, start, escapePos + 2 - start);
            start = escapePos + 3;
        }

        MediaBufferUtils.copyRange(result, buffer, start, buffer.limit() - start);
        // Cuts the result down to the bytes actually written and rewinds it, since it was
        // allocated at the input's full size.
        result.limit(result.position());
        result.rewind();
        return result;
    }

    public static int hash(Object obj) {
        int hashCode = obj != null ? obj.hashCode() : 0;
        // null counts as hash 0. The value is multiplied, rotated left 15 bits and multiplied
        // again, wrapping on overflow.
        return Integer.rotateLeft(hashCode * -862048943, 15) * 461845907;
    }
}
