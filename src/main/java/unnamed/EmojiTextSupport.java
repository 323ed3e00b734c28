/*
 * Connects a TextView's styled attributes and input filters to an AllCapsHelper held in a
 * FactoryProvider built from the same view. Each public method forwards to that helper.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiTextSupport {
    public final TextView textView;
    public final FactoryProvider emojiHelper;

    public EmojiTextSupport(TextView textView) {
        this.textView = textView;
        this.emojiHelper = new FactoryProvider(textView);
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = this.textView.getContext();
        // Reads index 14 of Styleables.textViewAttrs and defaults to true when the attribute is
        // absent. The TypedArray is recycled in finally, so it is released even if reading throws.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.textViewAttrs, defStyleAttr, 0);

        boolean b;
        try {
            if (a.hasValue(14)) {
                b = a.getBoolean(14, true);
            } else {
                b = true;
            }
        } finally {
            a.recycle();
        }

        // Applied after recycling, so only the plain boolean outlives the TypedArray.
        setEnabled(b);
    }

    public final void setAllCaps(boolean b) {
        FactoryProvider eh = this.emojiHelper;
        ((AllCapsHelper) eh.helper).setAllCapsEnabled(b);
    }

    public final void setEnabled(boolean b) {
        FactoryProvider eh = this.emojiHelper;
        ((AllCapsHelper) eh.helper).setAllCapsUpdating(b);
    }

    public final InputFilter[] getFilters(InputFilter[] inputFilters) {
        FactoryProvider eh = this.emojiHelper;
        Object helper = eh.helper;
        return ((AllCapsHelper) helper).withAllCapsFilter(inputFilters);
    }
}
