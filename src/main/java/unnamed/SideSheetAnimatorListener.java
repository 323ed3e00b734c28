/*
 * Animates the margin of the sheet's coplanar sibling on each animator frame. The margin comes
 * from Interpolations.lerp of startMargin, the animated fraction and 0, is written through the
 * behavior's sheetDelegate into layoutParams, and then a layout is requested.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int startMargin;
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final View view;

    public SideSheetAnimatorListener(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view) {
        this.behavior = sideSheetBehavior;
        this.layoutParams = marginLayoutParams;
        this.startMargin = i;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        SheetDelegate sheetDelegate = sideSheetBehavior.sheetDelegate;
        ViewGroup.MarginLayoutParams marginLayoutParams = this.layoutParams;
        int margin = Interpolations.lerp(this.startMargin, valueAnimator.getAnimatedFraction(), 0);
        sheetDelegate.updateCoplanarSiblingAdjacentMargin(marginLayoutParams, margin);
        // A change to MarginLayoutParams shows only after the next layout pass, which this call
        // schedules on every frame.
        this.view.requestLayout();
    }
}
