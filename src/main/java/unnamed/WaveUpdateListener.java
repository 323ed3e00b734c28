package unnamed;

import android.animation.ValueAnimator;

import com.dranotix.dranotix.tv.ReceptionWavesView;

/** Animator updates for a waves view: kind 4 moves the reception waves' phase and redraws them. */
public final class WaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ReceptionWavesView view;
    public final int kind;

    public WaveUpdateListener(ReceptionWavesView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        view.phase = (Float) animator.getAnimatedValue();
        view.invalidate();
    }
}
