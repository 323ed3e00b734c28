/*
 * Static helpers that write a whole byte array to a buffer in one call.
 */
package unnamed;

public abstract class StreamUtil {
    public static IntentFactory holder;

    public static void writeAll(Buffer2 byteBuffer, byte[] bytes) {
        int length = bytes.length;
        // The getClass calls throw NullPointerException on a null buffer or array before any write
        // happens.
        byteBuffer.getClass();
        bytes.getClass();
        byteBuffer.write(bytes, 0, length);
    }

    /** Appends every byte of bytes to the buffer. */
    public static void writeAll(CoroutineDelegate buffer, byte[] bytes) {
        buffer.write(bytes, 0, bytes.length);
    }
}
