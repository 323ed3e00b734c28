package unnamed;

import android.content.Context;

/** Measures for the listing detail's sections and sheets. */
public final class DetailSections {
    public final Context context;

    public DetailSections(Context context) {
        this.context = context;
    }

    /** dp in pixels on this screen. */
    public int dp(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
