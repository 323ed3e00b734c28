/*
 * Encodes a string as a request body, using UTF-8 unless told otherwise. If the media type names a
 * charset, that charset is used. If it names none, "; charset=utf-8" is appended and the result
 * reparsed; when reparsing fails, the body carries no media type. The byte range is checked before
 * the bytes are wrapped.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public abstract class StringRequestBodies {
    public static final ByteArrayBody toRequestBody(String text, MediaTypeValue mediaTypeValue) {
        Charset charset = Charsets2.utf8;
        if (mediaTypeValue != null) {
            Pattern pattern = MediaTypeValue.PATTERN;
            Charset mediaCharset = mediaTypeValue.charset(null);
            if (mediaCharset == null) {
                String withCharset = mediaTypeValue + "; charset=utf-8";
                try {
                    mediaTypeValue = MediaTypeValue.parse(withCharset);
                } catch (IllegalArgumentException e) {
                    mediaTypeValue = null;
                }
            } else {
                charset = mediaCharset;
            }
        }
        byte[] bytes = text.getBytes(charset);
        int length = bytes.length;
        HexCodec.checkOffsetAndCount(bytes.length, 0L, length);
        return new ByteArrayBody(mediaTypeValue, length, bytes, 18);
    }
}
