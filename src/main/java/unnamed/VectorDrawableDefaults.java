package unnamed;

import android.graphics.PorterDuff;

/** Defaults of vector drawables. */
public final class VectorDrawableDefaults {
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
}
