package unnamed;

import java.util.List;

/**
 * A font provider's answer: statusCode 0 when it answered (then fonts holds one FontInfo[] per
 * requested font, in order), 1 for wrong certificates, 2 for unexpected data.
 */
public final class FontQueryResult {
    public final int statusCode;
    public final List fonts;

    public FontQueryResult(int statusCode, List fonts) {
        this.statusCode = statusCode;
        this.fonts = fonts;
    }
}
