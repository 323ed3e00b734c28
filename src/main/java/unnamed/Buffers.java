package unnamed;

/**
 * Size helpers for byte sources.
 */
public abstract class Buffers {
    /** The bytes source holds, reading it to its end first. */
    public static long sizeOf(ByteSource source) {
        while (source.request(source.buffer().size + 1)) {
            // keeps reading until the source ends
        }
        return source.buffer().size;
    }
}
