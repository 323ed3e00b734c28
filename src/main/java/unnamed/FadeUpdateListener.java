/*
 * Drives views from a running ValueAnimator's value, and the mode fixed at construction decides
 * how. Modes 1 and 2 both pass the value to the holder's applyProgress. Mode 0 and every other
 * value set it as the alpha of each of the holder's four view slots that is filled. The animator
 * must produce Float values, since every branch casts getAnimatedValue to Float and any other type
 * throws ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final MeasureHelper holder;

    public FadeUpdateListener(MeasureHelper measureHelper, int i) {
        this.mode = i;
        this.holder = measureHelper;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The holder's view fields are read again on every frame, so a view assigned after the
        // animation started is picked up on the next update.
        switch (this.mode) {
            case 0:
                float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                MeasureHelper measureHelper = this.holder;
                View view = measureHelper.primaryView;
                // Empty slots are skipped, so a holder may fill any subset of the four views.
                if (view != null) {
                    view.setAlpha(fFloatValue);
                }
                View view2 = measureHelper.secondaryView;
                if (view2 != null) {
                    view2.setAlpha(fFloatValue);
                }
                View view3 = measureHelper.tertiaryView;
                if (view3 != null) {
                    view3.setAlpha(fFloatValue);
                }
                View view4 = measureHelper.quaternaryView;
                if (view4 != null) {
                    view4.setAlpha(fFloatValue);
                }
                break;
            case 1:
                this.holder.applyProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            case 2:
                this.holder.applyProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            default:
                float fFloatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                MeasureHelper measureHelper2 = this.holder;
                View view5 = measureHelper2.primaryView;
                if (view5 != null) {
                    view5.setAlpha(fFloatValue2);
                }
                View view6 = measureHelper2.secondaryView;
                if (view6 != null) {
                    view6.setAlpha(fFloatValue2);
                }
                View view7 = measureHelper2.tertiaryView;
                if (view7 != null) {
                    view7.setAlpha(fFloatValue2);
                }
                View view8 = measureHelper2.quaternaryView;
                if (view8 != null) {
                    view8.setAlpha(fFloatValue2);
                }
                break;
        }
    }
}
