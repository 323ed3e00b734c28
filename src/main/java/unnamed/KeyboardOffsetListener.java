/*
 * Holds a view visually in place while an insets animation runs, then lets it settle into its new
 * layout position. onAnimationPrepare records the view's on-screen Y before the layout changes.
 * onAnimationStart measures Y again and translates the view back by the difference.
 * onAnimationProgress updates that translation from offset and the animation fraction, and
 * onAnimationEnd resets it to 0.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class KeyboardOffsetListener extends AbstractPlayer {
    public final View view;
    /**
     * Reused by both measuring callbacks. Only index 1, the Y value, is read.
     */
    public final int[] location = {0, 0};
    public int startY;
    public int offset;

    public KeyboardOffsetListener(View view) {
        super(11, false);
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(InterpolatedAnimation interpolatedAnimation) {
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void onAnimationPrepare(InterpolatedAnimation interpolatedAnimation) {
        View view = this.view;
        int[] iArr = this.location;
        view.getLocationOnScreen(iArr);
        this.startY = iArr[1];
    }

    @Override
    public final InsetsState onAnimationProgress(InsetsState insets, List list) {
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            InterpolatedAnimation interpolatedAnimation = (InterpolatedAnimation) it.next();
            // Only the first animation whose type mask has bit 8 set moves the view. Every other
            // animation is ignored.
            if ((interpolatedAnimation.compat.typeMask() & 8) != 0) {
                float c = Interpolations.lerp(this.offset, interpolatedAnimation.compat.interpolatedFraction(), 0);
                this.view.setTranslationY(c);
                break;
            }
        }
        return insets;
    }

    @Override
    public final AnimationBounds onAnimationStart(InterpolatedAnimation interpolatedAnimation, AnimationBounds bounds) {
        View view = this.view;
        int[] iArr = this.location;
        view.getLocationOnScreen(iArr);
        // Example: a recorded Y of 1200 and a new Y of 900 give an offset of 300, so the view is
        // shifted down 300 to its old spot.
        int i2 = this.startY - iArr[1];
        this.offset = i2;
        this.view.setTranslationY(i2);
        return bounds;
    }
}
