/*
 * Writes an animated float onto one transform or alpha property of the target's view, with the
 * property fixed by the kind chosen at construction.
 */
package unnamed;

import android.view.View;

/** A view property by kind: 0 alpha, 1 scale x, 2 scale y, 3 rotation, 4 rotation x, 5 rotation y. */
public final class ViewProperty extends AnimatableProperty {
    public final int kind;

    public ViewProperty(int kind) {
        this.kind = kind;
    }

    @Override
    public final void setValue(AnimationTarget target, float value) {
        View view = target.view;
        switch (kind) {
            case 0:
                view.setAlpha(value);
                return;
            case 1:
                view.setScaleX(value);
                return;
            case 2:
                view.setScaleY(value);
                return;
            case 3:
                view.setRotation(value);
                return;
            case 4:
                view.setRotationX(value);
                return;
            case 5:
                view.setRotationY(value);
                return;
            // The constructor accepts any int, so a kind outside 0 to 5 only fails here, on the
            // first value written.
            default:
                throw new IllegalStateException("ViewProperty kind " + kind);
        }
    }
}
