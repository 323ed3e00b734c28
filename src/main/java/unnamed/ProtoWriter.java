/*
 * Builds protobuf-style length-delimited fields and mixes hash codes with Murmur3 constants.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class ProtoWriter {
    public static ByteBuffer encodeLengthDelimited(ProtoField field) {
        ByteBuffer value = field.value;
        // The 9 extra bytes hold the one-byte tag plus a varint length, which for an int needs at
        // most 5 bytes.
        ByteBuffer output = ByteBuffer.allocate(value.remaining() + 9);
        // Tag byte: field number with wire type 2 (length-delimited).
        output.put((byte) ((field.number << 3) | 2));
        int length = value.remaining();
        // An empty value fails this check.
        Assertions.checkArgument(length > 0);
        // The length is written as a base-128 varint.
        int lengthSize = 0;
        int remaining = length;
        // Counts the 7-bit groups in the length. Example: 300 needs 2 groups.
        do {
            lengthSize++;
            remaining >>= 7;
        } while (remaining != 0);
        ByteBuffer lengthBuffer = ByteBuffer.allocate(lengthSize);
        Assertions.checkState(lengthSize < 8);
        for (int i = 0; i < lengthSize; i++) {
            int next = (byte) (length & 0x7f);
            length >>= 7;
            if (length != 0) {
                // The high bit marks that another byte follows. Example: 300 is written as 0xAC
                // then 0x02.
                next |= 0x80;
            }
            lengthBuffer.put((byte) next);
        }
        ((Buffer) lengthBuffer).flip();
        output.put(lengthBuffer);
        // A duplicate is read so that the caller's value buffer keeps its position.
        ByteBuffer valueBuffer = value.duplicate();
        output.put(valueBuffer);
        ((Buffer) output).flip();
        // The returned buffer reads from 0 up to the bytes written. Its capacity may be larger.
        return output;
    }

    // Murmur3-style smear of the value's hash code.
    public static int hashMix(Object value) {
        // null hashes as 0. The multiplications are done in long and then cast to int, which
        // equals wrapping int multiplication.
        int hash = value == null ? 0 : value.hashCode();
        int rotated = Integer.rotateLeft((int) (((long) hash) * -862048943L), 15);
        return (int) (((long) rotated) * 461845907L);
    }
}
