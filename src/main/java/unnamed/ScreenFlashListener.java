/*
 * Runs a given action when an animation ends, logging the event first. The start, cancel and
 * repeat callbacks do nothing.
 */
package unnamed;

public final class ScreenFlashListener implements android.animation.Animator.AnimatorListener {
    public final DispatchTask9 endAction;

    public ScreenFlashListener(DispatchTask9 action) {
        this.endAction = action;
    }

    @Override
    public final void onAnimationStart(android.animation.Animator animator) {
    }

    @Override
    public final void onAnimationEnd(android.animation.Animator animator) {
        DebugFlags.log("ScreenFlashView", "ScreenFlash#apply: onAnimationEnd");
        // The platform also calls onAnimationEnd after a cancel, so the action runs in that case
        // too.
        endAction.run();
    }

    @Override
    public final void onAnimationCancel(android.animation.Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(android.animation.Animator animator) {
    }
}
