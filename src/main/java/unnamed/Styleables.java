package unnamed;

import java.util.Arrays;

/** Attribute arrays for obtainStyledAttributes, laid out as the code reads them by index. */
public final class Styleables {
    /** AppCompatTextView's first attributes, with emojiCompatEnabled at index 14 (ids ascending). */
    public static final int[] textViewAttrs = textViewAttrs();
    /**
     * CoordinatorLayout's child layout attributes in the order CoordinatorLayoutParams reads them:
     * gravity, anchor, anchorGravity, behavior, dodgeInsetEdges, insetEdge, keyline.
     */
    public static final int[] CoordinatorLayout_Layout = coordinatorLayoutAttrs();

    private static int[] coordinatorLayoutAttrs() {
        int[] all = androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout;
        return new int[] {
            all[androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout_android_layout_gravity],
            all[androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout_layout_anchor],
            all[androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout_layout_anchorGravity],
            all[androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout_layout_behavior],
            all[androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges],
            all[androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout_layout_insetEdge],
            all[androidx.coordinatorlayout.R.styleable.CoordinatorLayout_Layout_layout_keyline],
        };
    }

    private static int[] textViewAttrs() {
        int[] all = androidx.appcompat.R.styleable.AppCompatTextView;
        int[] attrs = Arrays.copyOf(all, 15);
        attrs[14] = all[androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled];
        return attrs;
    }
}
