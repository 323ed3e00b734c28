/*
 * Formats a packed ARGB color as an rgba string with alpha scaled to 0–1 at three decimals;
 * Locale.US keeps the dot separator, e.g. 0x80FF0000 gives rgba(255,0,0,0.502).
 */
package unnamed;

import android.graphics.Color;

import java.util.Locale;

public abstract class ColorStrings {
    public static String toRgbaString(int color) {
        Object[] args = new Object[4];
        args[0] = Color.red(color);
        args[1] = Color.green(color);
        args[2] = Color.blue(color);
        args[3] = (Color.alpha(color) / 255.0);
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", args);
    }
}
