package unnamed;

import android.view.View;

/** The animated state of one view. */
public final class AnimatedViewState {
    public final View view;

    public AnimatedViewState(View view) {
        this.view = view;
    }
}
