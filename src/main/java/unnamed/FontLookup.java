package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.Font;

/**
 * Finds the platform Font behind a Typeface (API 31+).
 */
public abstract class FontLookup {

    /** The font that draws a space in typeface: the one its first shaped glyph uses. */
    public static Font fromTypeface(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        return PlatformApi3.getFirstFont(PlatformApi3.shapeSpace(paint));
    }
}
