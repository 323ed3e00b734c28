/*
 * Static factory for ByteBlock values; encodeUtf8 stores the string's UTF-8 bytes in a new block.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** Makes ByteBlocks. */
public final class ByteBlocks {
    private ByteBlocks() {
    }

    public static ByteBlock encodeUtf8(String text) {
        return new ByteBlock(text.getBytes(StandardCharsets.UTF_8));
    }
}
