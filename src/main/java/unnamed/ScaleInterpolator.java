package unnamed;

import android.animation.TimeInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** The easing of a scale animation; kind 1 is fast-out-slow-in, any other kind is linear. */
public final class ScaleInterpolator implements TimeInterpolator {
    public final int kind;
    private final FastOutSlowInInterpolator fastOutSlowIn = new FastOutSlowInInterpolator();

    public ScaleInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float input) {
        return kind == 1 ? fastOutSlowIn.getInterpolation(input) : input;
    }
}
