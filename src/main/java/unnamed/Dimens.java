package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Converts dp to whole pixels with the display density of a context or a view.
 */
public final class Dimens {
    private Dimens() {
    }

    /** dp in pixels, rounded to the nearest pixel. */
    public static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Same as {@link #dp}. */
    public static int dpToPx(Context context, int dp) {
        return dp(context, dp);
    }

    /** dp in pixels for the view's context. */
    public static int dpToPxFor(View view, int dp) {
        return dp(view.getContext(), dp);
    }

    /** dp in pixels for the view's context. */
    public static int toPx(View view, int dp) {
        return dp(view.getContext(), dp);
    }
}
