package unnamed;

import android.view.View;

/** The view a spring animation moves. */
public final class AnimationTarget {
    public final View view;

    public AnimationTarget(View view) {
        this.view = view;
    }
}
