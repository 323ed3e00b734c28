package unnamed;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/** Colours of the view's theme. */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** The colour the theme gives attribute attr; fails when the theme lacks it. */
    public static int resolve(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }
}
