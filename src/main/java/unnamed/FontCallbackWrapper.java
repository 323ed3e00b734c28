/*
 * Wraps a FontCallback so that a retrieved typeface is applied to the given TextPaint through the
 * TypefaceApplier before the wrapped callback hears of it. Failures are passed on unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontCallbackWrapper extends FontCallback {
    public final TypefaceApplier helper;
    public final Context context;
    public final TextPaint paint;
    public final FontCallback delegate;

    public FontCallbackWrapper(TypefaceApplier helper, Context context, TextPaint paint, FontCallback delegate) {
        this.helper = helper;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void onFailed(int reason) {
        this.delegate.onFailed(reason);
    }

    @Override
    public final void onRetrieved(Typeface typeface, boolean z) {
        // The paint is updated first, so the delegate already sees the new typeface on the paint
        // when it is called.
        this.helper.apply(this.context, this.paint, typeface);
        this.delegate.onRetrieved(typeface, z);
    }
}
