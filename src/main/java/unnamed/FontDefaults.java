package unnamed;

import android.graphics.Typeface;

/**
 * Shared, reassignable typefaces. TagSpan reads defaultBoldAlt on every measure and draw.
 */
public abstract class FontDefaults {

    public static Typeface defaultSans = Typeface.DEFAULT;
    public static Typeface defaultSansAlt = Typeface.DEFAULT;

    public static Typeface defaultBold = Typeface.DEFAULT_BOLD;
    public static Typeface defaultBoldAlt = Typeface.DEFAULT_BOLD;
    public static Typeface defaultBoldFallback = Typeface.DEFAULT_BOLD;
}
