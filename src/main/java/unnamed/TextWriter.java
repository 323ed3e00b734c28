package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Writes text into a buffer.
 */
public abstract class TextWriter {
    /** Writes text as UTF-8 bytes, with no length prefix. */
    public static void writeUtf8(CoroutineDelegate out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }
}
