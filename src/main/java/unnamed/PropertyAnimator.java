package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

/** Animates a view's properties; an {@link AnimatorCallback} is told when the animation starts and ends. */
public final class PropertyAnimator {
    public final ViewPropertyAnimator animator;

    public PropertyAnimator(ViewPropertyAnimator animator) {
        this.animator = animator;
    }

    public PropertyAnimator alpha(float value) {
        animator.alpha(value);
        return this;
    }

    public void cancel() {
        animator.cancel();
    }

    /** Sets the callback told of start and end; null removes it. */
    public PropertyAnimator setListener(AnimatorCallback callback) {
        animator.setListener(callback == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                callback.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onEnd();
            }
        });
        return this;
    }
}
