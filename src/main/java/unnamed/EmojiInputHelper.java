package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds emoji handling to a text view through an input filter, and takes it off again when
 * disabled.
 */
public final class EmojiInputHelper {
    public final TextView textView;
    public final EmojiInputFilter emojiFilter;
    public boolean enabled = true;

    public EmojiInputHelper(TextView textView) {
        this.textView = textView;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    /** The filters with this helper's emoji filter added when enabled, or removed when not. */
    public InputFilter[] applyFilters(InputFilter[] filters) {
        List<InputFilter> result = new ArrayList<>();
        for (InputFilter filter : filters) {
            if (!(filter instanceof EmojiInputFilter)) {
                result.add(filter);
            }
        }
        if (enabled) {
            result.add(emojiFilter);
        }
        return result.toArray(new InputFilter[0]);
    }

    /** The text's transformation; emoji need no transformation of their own. */
    public TransformationMethod wrapMethod(TransformationMethod method) {
        return method;
    }

    public void updateAllCaps(boolean allCaps) {
        if (allCaps) {
            textView.setTransformationMethod(wrapMethod(textView.getTransformationMethod()));
        }
    }

    /** Turns emoji handling on or off and refreshes the view's filters. */
    public void updateEnabled(boolean enabled) {
        this.enabled = enabled;
        textView.setFilters(applyFilters(textView.getFilters()));
        textView.setTransformationMethod(wrapMethod(textView.getTransformationMethod()));
    }
}
