package unnamed;

import android.graphics.Typeface;

/** A text view's font state while a downloadable font loads: the typeface got and the style to apply. */
public final class TextViewFontHelper {
    /** A font load is pending; a result arriving after it was dropped is ignored. */
    public boolean asyncFontPending;
    public Typeface fontTypeface;
    /** Typeface style (bold, italic bits) the font is applied with. */
    public int style;
}
