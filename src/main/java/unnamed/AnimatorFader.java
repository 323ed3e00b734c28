package unnamed;

import android.animation.ValueAnimator;

/**
 * Fades an icon with one animator. state: 0 hidden, 1 fading in, 2 shown, 3 fading out.
 */
public final class AnimatorFader {
    public final ValueAnimator animator;
    public int state;

    public AnimatorFader(ValueAnimator animator) {
        this.animator = animator;
    }
}
