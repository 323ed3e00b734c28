/*
 * Forwards each interpolation to the holder's interpolator field, read at call time, so replacing
 * that field changes later results.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class InterpolatorWrapper implements Interpolator {
    public final AnimatorHolder holder;

    public InterpolatorWrapper(AnimatorHolder animatorHolder) {
        this.holder = animatorHolder;
    }

    @Override
    public final float getInterpolation(float input) {
        return this.holder.interpolator.getInterpolation(input);
    }
}
