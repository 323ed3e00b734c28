package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;

/** Ripple colour helpers. */
public final class RippleColors {
    private RippleColors() {
    }

    /** A colour list a RippleDrawable can take: transparent for none. */
    public static ColorStateList sanitize(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
