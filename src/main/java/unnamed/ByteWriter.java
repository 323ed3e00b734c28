package unnamed;

/**
 * Writes whole byte arrays into a buffer.
 */
public abstract class ByteWriter {
    public static void write(CoroutineDelegate out, byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }
}
