package unnamed;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/**
 * Text spans the app makes.
 */
public final class SpanFactory {
    private SpanFactory() {
    }

    /** A span drawing its text in the typeface (API 28+). */
    public static Object createSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

    /** Lets the window lay out into the short-edge display cutouts (API 28+), changing lp in place. */
    public static void adjustAttributes(android.view.WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
