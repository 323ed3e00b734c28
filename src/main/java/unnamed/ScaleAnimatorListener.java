/*
 * Animator update listener that copies the animator's current value into both scaleX and scaleY of
 * the target view each frame, so the view scales evenly. Both mode branches behave the same.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int scaleMode;
    public final View target;

    public ScaleAnimatorListener(View target, int scaleMode) {
        this.scaleMode = scaleMode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float value;
        switch (this.scaleMode) {
            case 0:
                Object animated = animator.getAnimatedValue();
                // The animator must produce Float values, for example one made with
                // ValueAnimator.ofFloat; any other value type throws ClassCastException here.
                value = ((Float) animated).floatValue();
                this.target.setScaleX(value);
                this.target.setScaleY(value);
                return;
            default:
                Object animated2 = animator.getAnimatedValue();
                value = ((Float) animated2).floatValue();
                this.target.setScaleX(value);
                this.target.setScaleY(value);
                return;
        }
    }
}
