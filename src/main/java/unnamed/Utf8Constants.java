/*
 * Exposes the standard UTF-8 Charset as a shared constant.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class Utf8Constants {
    public static final Charset UTF8 = StandardCharsets.UTF_8;
}
