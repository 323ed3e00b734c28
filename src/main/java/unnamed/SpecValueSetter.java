/*
 * Takes a Float through the result callback and writes it into the collage activity's spec: as the
 * gap ratio for mode 0, or as the corner ratio for every other mode. It then hands that same spec
 * object to the collage view through setSpec.
 */
package unnamed;

import com.dranotix.dranotix.editor.CollageActivity;

public final class SpecValueSetter implements ResultCallback9 {
    public final int mode;
    public final CollageActivity activity;

    public SpecValueSetter(CollageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0: {
                // The argument must be a Float: another type throws ClassCastException, and null
                // throws NullPointerException on unboxing.
                float value = ((Float) o).floatValue();
                CollageActivity collageActivity = this.activity;
                CollageSpec specHolder = collageActivity.collageSpec;
                // Spec and view are read from the activity on each call. Either one being unset
                // throws through throwUninitialized, naming the field.
                if (specHolder == null) {
                    Intrinsics.throwUninitialized("spec");
                    throw null;
                }
                // The spec is changed in place before setSpec, so the view receives the same
                // instance already holding the new value.
                specHolder.gapRatio = value;
                CollageView collageView = collageActivity.collageView;
                if (collageView != null) {
                    collageView.setSpec(specHolder);
                    return KotlinUnit.INSTANCE;
                }
                Intrinsics.throwUninitialized("view");
                throw null;
            }
            // Any mode other than 0, negatives included, sets cornerRatio.
            default: {
                float value = ((Float) o).floatValue();
                CollageActivity collageActivity = this.activity;
                CollageSpec specHolder = collageActivity.collageSpec;
                if (specHolder == null) {
                    Intrinsics.throwUninitialized("spec");
                    throw null;
                }
                specHolder.cornerRatio = value;
                CollageView collageView = collageActivity.collageView;
                if (collageView != null) {
                    collageView.setSpec(specHolder);
                    return KotlinUnit.INSTANCE;
                }
                Intrinsics.throwUninitialized("view");
                throw null;
            }
        }
    }
}
