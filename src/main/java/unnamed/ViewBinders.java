package unnamed;

import android.view.View;

/**
 * Helpers for binding recycled rows.
 */
public final class ViewBinders {
    private ViewBinders() {
    }

    /** Undoes what a press or swipe animation left on a recycled row: alpha, scale, shift. */
    public static void resetView(View view) {
        view.animate().cancel();
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }
}
