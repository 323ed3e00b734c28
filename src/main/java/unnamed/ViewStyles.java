package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/**
 * Backgrounds shared by hand-built rows.
 */
public final class ViewStyles {
    private ViewStyles() {
    }

    /** A solid background in color with corners of radiusDp (in dp of context's screen). */
    public static GradientDrawable createRoundedBackground(Context context, int color, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radiusDp * context.getResources().getDisplayMetrics().density);
        return drawable;
    }
}
