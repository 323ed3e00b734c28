package unnamed;

import java.util.Arrays;

/** Attribute arrays for obtainStyledAttributes, laid out as the code reads them by index. */
public final class Styleables {
    /** AppCompatTextView's first attributes, with emojiCompatEnabled at index 14 (ids ascending). */
    public static final int[] textViewAttrs = textViewAttrs();

    private static int[] textViewAttrs() {
        int[] all = androidx.appcompat.R.styleable.AppCompatTextView;
        int[] attrs = Arrays.copyOf(all, 15);
        attrs[14] = all[androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled];
        return attrs;
    }
}
