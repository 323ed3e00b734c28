package unnamed;

import android.graphics.fonts.Font;

/**
 * Makes a platform Font for one font file of a font provider's answer.
 */
public abstract class FontResolver {

    /** The font for fontInfo, or null when it can't be made. */
    public abstract Font createFont(FontInfo fontInfo);
}
