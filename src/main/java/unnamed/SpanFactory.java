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
}
