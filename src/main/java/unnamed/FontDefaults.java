package unnamed;

import android.graphics.Typeface;

/**
 * Shared, reassignable typefaces. TagSpan reads bold on every measure and draw.
 */
public abstract class FontDefaults {

    /** The app's typeface by weight; the application sets them from the bundled font at start. */
    public static Typeface regular = Typeface.DEFAULT;
    public static Typeface medium = Typeface.DEFAULT;
    public static Typeface semiBold = Typeface.DEFAULT_BOLD;
    public static Typeface bold = Typeface.DEFAULT_BOLD;
    public static Typeface extraBold = Typeface.DEFAULT_BOLD;

    public static Typeface defaultSans = Typeface.DEFAULT;
    public static Typeface defaultSansAlt = Typeface.DEFAULT;

    public static Typeface defaultBold = Typeface.DEFAULT_BOLD;
    public static Typeface defaultBoldAlt = Typeface.DEFAULT_BOLD;
    public static Typeface defaultBoldFallback = Typeface.DEFAULT_BOLD;
}
