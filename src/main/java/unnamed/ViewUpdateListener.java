package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

import com.dranotix.dranotix.feed.ShimmerView;

/**
 * Applies each animation frame to a view, by kind: 3 tints an icon with the animated colour,
 * 6 moves a shimmer band to the animated offset.
 */
public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View target;
    public final int kind;

    public ViewUpdateListener(View target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        switch (this.kind) {
            case 3:
                ((ImageView) this.target).setColorFilter((Integer) value);
                return;
            default: {
                ShimmerView shimmer = (ShimmerView) this.target;
                shimmer.shimmerOffset = (Float) value;
                shimmer.invalidate();
            }
        }
    }
}
