package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.PathInterpolator;

/** Base of the animations that follow a predictive back gesture on one view. */
public abstract class BackAnimator {
    public final View view;
    /** Turns raw gesture progress into eased progress: fast at first, settling at the end. */
    public final TimeInterpolator interpolator = new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f);

    protected BackAnimator(View view) {
        this.view = view;
    }
}
