/*
 * Finishes a slide when the animation ends: puts the host's slideView back to zero horizontal
 * translation, then calls the host's slide with 0, the stored entering flag and the stored target
 * visibility.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class SlideAnimationListener extends AnimatorListenerAdapter {
    public final SlideHost host;
    public final boolean isEntering;
    public final int targetVisibility;

    public SlideAnimationListener(SlideHost host, boolean isEntering, int targetVisibility) {
        super();
        this.host = host;
        this.isEntering = isEntering;
        this.targetVisibility = targetVisibility;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        SlideHost slideHost = this.host;
        slideHost.slideView.setTranslationX(0.0f);
        slideHost.slide(0.0f, this.isEntering, this.targetVisibility);
    }
}
