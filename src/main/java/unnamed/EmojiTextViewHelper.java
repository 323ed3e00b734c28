package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dranotix.meetup.R;

/**
 * Emoji handling of a text view (the emoji2 helper): its input filters and all-caps
 * transformation, switched on or off by emojiCompatEnabled.
 */
public final class EmojiTextViewHelper {
    public final TextView view;
    public final androidx.emoji2.viewsintegration.EmojiTextViewHelper helper;

    public EmojiTextViewHelper(TextView view) {
        this.view = view;
        this.helper = new androidx.emoji2.viewsintegration.EmojiTextViewHelper(view, false);
    }

    /** emojiCompatEnabled (default true) turns the helper on or off. */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = a.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
        } finally {
            a.recycle();
        }
        setEnabled(enabled);
    }

    public void setEnabled(boolean enabled) {
        helper.setEnabled(enabled);
    }

    public void setAllCaps(boolean allCaps) {
        helper.setAllCaps(allCaps);
    }

    /** filters with the emoji filter added while the helper is on. */
    public InputFilter[] getFilters(InputFilter[] filters) {
        return helper.getFilters(filters);
    }
}
