/*
 * Receives an asynchronously loaded typeface for a TextViewFontHelper and reaches the target view
 * only through a WeakReference, so a view that has been collected is skipped. Retrieval failures
 * are ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

// Font load callback. On success, applies the captured weight and
// italic flag and hands the typeface to the target TextView, posting
// it when the view is attached to a window.
public final class TypefaceCallbackImpl extends FontLoadCallback {
    public final TextViewFontHelper owner;
    public final int style;
    public final int flags;
    public final WeakReference viewRef;

    public TypefaceCallbackImpl(TextViewFontHelper owner,
            int style, int flags,
            WeakReference viewRef) {
        this.owner = owner;
        this.style = style;
        this.flags = flags;
        this.viewRef = viewRef;
    }

    @Override public void onFontRetrievalFailed(int reason) {
    }

    @Override public void onFontRetrieved(Typeface typeface) {
        // The weight is applied only on API 28 (P) and later, and only when style is not -1. The 2
        // bit of flags picks italic, so flags 3 gives italic and flags 1 does not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int style = this.style;
            if (style != -1) {
                boolean italic = (flags & 2) != 0;
                typeface = WeightedTypefaces.create(typeface, style, italic);
            }
        }
        TextViewFontHelper helper = owner;
        // The font is applied only while the helper still has asyncFontPending set. In that case
        // it is stored in fontTypeface even if the view is already gone.
        if (helper.asyncFontPending) {
            helper.fontTypeface = typeface;
            TextView view = (TextView) viewRef.get();
            if (view != null) {
                // An attached view gets the change posted to its message queue, while a detached
                // one is set directly. Both use the helper's style, not this callback's style
                // field.
                if (view.isAttachedToWindow()) {
                    view.post(new TypefaceSetter(view, typeface,
                                    helper.style));
                } else {
                    view.setTypeface(typeface,
                                    helper.style);
                }
            }
        }
    }
}
