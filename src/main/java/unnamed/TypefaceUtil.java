package unnamed;

import android.graphics.Typeface;

/**
 * Derives the weighted variants of a typeface (API 28+, where Typeface.create takes a weight).
 */
public final class TypefaceUtil {
    private TypefaceUtil() {
    }

    /** Weight 500. */
    public static Typeface createMedium(Typeface family) {
        return Typeface.create(family, 500, false);
    }

    /** Weight 600. */
    public static Typeface createSemiBold(Typeface family) {
        return Typeface.create(family, 600, false);
    }

    /** Weight 700. */
    public static Typeface createBold(Typeface family) {
        return Typeface.create(family, 700, false);
    }

    /** Weight 800. */
    public static Typeface createExtraBold(Typeface family) {
        return Typeface.create(family, 800, false);
    }
}
