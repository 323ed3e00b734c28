package unnamed;

import java.nio.charset.StandardCharsets;

/** UTF-8 text from bytes. */
public final class Utf8Codec {
    private Utf8Codec() {
    }

    /** Decodes data[start, end) as UTF-8. */
    public static String decode(byte[] data, int start, int end) {
        return new String(data, start, end - start, StandardCharsets.UTF_8);
    }
}
