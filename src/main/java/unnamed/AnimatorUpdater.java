/*
 * Performs per-frame animation updates of two kinds, chosen by type. Type 0 copies the animated
 * float into the vertical scale of a bottom sheet's drawable and redraws it. Any other type turns
 * the animated value into an alpha for the two views in a Holder and redraws their container. Each
 * branch casts target without checking, so the target's class must match the type.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;

    public final int type;

    public AnimatorUpdater(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 0:
                float yScale = (Float) animation.getAnimatedValue();
                SheetDrawable sheetDrawable = ((BottomSheetBehavior) target).j;

                if (sheetDrawable != null) {
                    MaterialDrawableState state = sheetDrawable.drawableState;

                    // Invalidation is skipped when the scale is unchanged, so repeated equal
                    // frames cause no redraw.
                    if (state.scaleY != yScale) {
                        state.scaleY = yScale;
                        sheetDrawable.needsInvalidate = true;
                        sheetDrawable.needsRedraw = true;
                        sheetDrawable.invalidateSelf();
                    }
                }
                return;
            default:
                float factor = (Float) animation.getAnimatedValue();
                // The cast truncates, so a factor of 0.5 gives 127 rather than 127.5, and 1.0
                // gives 255.
                int alpha = (int) (255 * factor);
                ((Holder) target).primary.setAlpha(alpha);
                ((Holder) target).secondary.setAlpha(alpha);
                ((Holder) target).container.invalidate();
        }
    }
}
