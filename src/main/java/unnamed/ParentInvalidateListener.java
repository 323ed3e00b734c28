/*
 * On every animator frame, redraws the parent of the view held in the controller's
 * AnimatedViewState.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ParentInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationController holder;
    public final View anchor;

    public ParentInvalidateListener(AnimationController holder, View anchor) {
        this.holder = holder;
        this.anchor = anchor;
    }

    /**
     * getParent is cast to View, so the view must be attached under a View parent.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((View) ((AnimatedViewState) this.holder.state).view.getParent()).invalidate();
    }
}
