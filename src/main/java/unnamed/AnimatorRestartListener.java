/*
 * Restarts a spinner ring's cycle each time its animator repeats. The ring's arc is saved as the
 * start of the next cycle and its colour moves on. A pending finish request restarts the animator
 * once instead of counting another rotation. onAnimationStart clears the owner's rotation count.
 */
package unnamed;

import android.animation.Animator;

public final class AnimatorRestartListener implements Animator.AnimatorListener {
    public final SpinnerDrawable owner;
    public final SpinnerRing ring;

    public AnimatorRestartListener(SpinnerDrawable owner, SpinnerRing ring) {
        this.owner = owner;
        this.ring = ring;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        SpinnerDrawable circleIndicator = this.owner;
        SpinnerRing circleRing = this.ring;
        // Calls update with 1.0 first, so the start, end and rotation copied below are the values
        // after that final update.
        circleIndicator.update(1.0f, circleRing, true);
        circleRing.savedStart = circleRing.start;
        circleRing.savedEnd = circleRing.end;
        circleRing.savedRotation = circleRing.rotation;
        // Cycles through the ring's colours: with 3 colours, index 2 wraps to 0.
        circleRing.setColorIndex((circleRing.colorIndex + 1) % circleRing.colors.length);
        if (circleIndicator.finishPending) {
            circleIndicator.finishPending = false;
            animation.cancel();
            animation.setDuration(1332L);
            animation.start();
            if (circleRing.arrowShown) {
                circleRing.arrowShown = false;
            }
        } else {
            circleIndicator.rotationCount = circleIndicator.rotationCount + 1.0f;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.owner.rotationCount = 0.0f;
    }
}
