/*
 * One-shot layout listener that starts a new now-playing title marquee with the given label after
 * layout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class ScrollLayoutListener implements View.OnLayoutChangeListener {
    public final String label;
    public final NowPlayingAnimator animatorHolder;

    public ScrollLayoutListener(NowPlayingAnimator animatorHolder, String label) {
        this.animatorHolder = animatorHolder;
        this.label = label;
    }

    @Override
    public void onLayoutChange(View v, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
        // The listener removes itself first, so it reacts to a single layout pass only.
        v.removeOnLayoutChangeListener(this);

        // Any previous marquee is cancelled before being replaced, so only one animator drives the
        // title.
        Animator runningAnim = (ObjectAnimator) animatorHolder.runningAnimator;
        if (runningAnim != null) {
            runningAnim.cancel();
        }

        NowPlayingBinding getter = (NowPlayingBinding) animatorHolder.binding;
        // The new animator is stored so the next listener can cancel it.
        animatorHolder.runningAnimator = ScrollAnimations.startMarquee(
                getter.nowPlayingTitleScroll,
                getter.nowPlayingTitle,
                label
        );
    }
}
