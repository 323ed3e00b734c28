package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * A text appearance's style and size, applied to a paint once its font is loaded. Bold or italic
 * that the typeface lacks is faked on the paint.
 */
public final class TypefaceApplier {
    /** Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC. */
    public final int textStyle;
    public final float textSize;

    public TypefaceApplier(int textStyle, float textSize) {
        this.textStyle = textStyle;
        this.textSize = textSize;
    }

    public void apply(Context context, TextPaint paint, Typeface typeface) {
        paint.setTypeface(typeface);
        int missing = textStyle & ~typeface.getStyle();
        paint.setFakeBoldText((missing & Typeface.BOLD) != 0);
        paint.setTextSkewX((missing & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);
        paint.setTextSize(textSize);
    }
}
