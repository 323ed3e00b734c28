/*
 * Adapts the platform WindowInsetsAnimation to FractionTracker by forwarding each call unchanged,
 * so code written against the interface runs on the real animation from API 30.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

/** API 30 and up: the platform insets animation. */
public final class PlatformInsetsAnimation implements FractionTracker {
    public final WindowInsetsAnimation animation;

    public PlatformInsetsAnimation(WindowInsetsAnimation animation) {
        this.animation = animation;
    }

    @Override
    public int typeMask() {
        return animation.getTypeMask();
    }

    @Override
    public float getFraction() {
        // The raw progress from 0 to 1; interpolatedFraction below returns the value after the
        // animation's interpolator.
        return animation.getFraction();
    }

    @Override
    public void setFraction(float fraction) {
        // Writes through to the platform object, so anyone else holding the same animation sees
        // the new fraction.
        animation.setFraction(fraction);
    }

    @Override
    public float interpolatedFraction() {
        return animation.getInterpolatedFraction();
    }
}
