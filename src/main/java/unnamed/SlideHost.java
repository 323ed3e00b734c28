package unnamed;

import android.view.View;

/** A view that slides sideways in or out of its place. */
public class SlideHost {
    public final View slideView;

    public SlideHost(View slideView) {
        this.slideView = slideView;
    }

    /**
     * Puts the view offset pixels from its place and gives it visibility; an entering view is
     * shown while it slides, whatever visibility it ends with.
     */
    public void slide(float offset, boolean entering, int visibility) {
        slideView.setTranslationX(offset);
        slideView.setVisibility(entering && offset != 0.0f ? View.VISIBLE : visibility);
    }
}
