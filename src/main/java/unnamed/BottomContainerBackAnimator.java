/*
 * Shrinks a bottom-anchored view as a back gesture progresses and animates it back to full size.
 * applyBackProgress turns gesture progress into a fixed pixel shrink of width and height, pinning
 * the view's bottom edge. It also counter-scales each direct child vertically so the children keep
 * their proportions. createRestoreAnimator returns every scale it touched to 1.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.dranotix.meetup.R;

public final class BottomContainerBackAnimator extends BackAnimator {
    /**
     * Read from dimension resources: the most pixels the view may lose in each axis at full
     * progress.
     */
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BottomContainerBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final AnimatorSet createRestoreAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        Property property = View.SCALE_X;
        View view = this.view;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, property, 1.0f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                // Children's scaleY was changed by applyBackProgress, so it is restored here too;
                // children's scaleX is never changed, so it is not animated.
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setInterpolator(new ScaleInterpolator(1));
        return animatorSet;
    }

    public final void applyBackProgress(float progress) {
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        float width = (float) view.getWidth();
        float height = (float) view.getHeight();
        if (width > 0.0f && height > 0.0f) {
            // The loss is a fraction of the view's size, so the shrink in pixels stays the same
            // for any size. Example: width 400, max distance 40 and interpolation 0.5 give a loss
            // of 0.05 and a scaleX of 0.95.
            float scaleXLoss = Interpolations.lerp(0.0f, this.maxScaleXDistance / width, interpolation);
            float scaleYLoss = Interpolations.lerp(0.0f, this.maxScaleYDistance / height, interpolation);
            float scaleX = 1.0f - scaleXLoss;
            float scaleY = 1.0f - scaleYLoss;
            // The update is skipped entirely if either scale came out NaN.
            if (!Float.isNaN(scaleX) && !Float.isNaN(scaleY)) {
                view.setScaleX(scaleX);
                // With the pivot at the bottom edge, the bottom stays in place while the height
                // shrinks.
                view.setPivotY(height);
                view.setScaleY(scaleY);
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        View childAt = viewGroup.getChildAt(i);
                        // A pivot of minus the child's top places it at the parent's top edge, in
                        // the child's own coordinates.
                        childAt.setPivotY((float) (-childAt.getTop()));
                        // The child's vertical scale of scaleX / scaleY, multiplied by the
                        // parent's scaleY, gives a net vertical scale equal to scaleX. Example:
                        // 0.95 / 0.9 is about 1.056. A zero scaleY falls back to 1.
                        childAt.setScaleY(scaleY != 0.0f ? scaleX / scaleY : 1.0f);
                    }
                }
            }
        }
    }
}
