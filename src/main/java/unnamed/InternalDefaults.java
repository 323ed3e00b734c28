package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Shared constants of the message encoders. */
public final class InternalDefaults {
    /** Strings are encoded as UTF-8. */
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private InternalDefaults() {
    }
}
