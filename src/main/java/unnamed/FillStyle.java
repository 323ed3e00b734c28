package unnamed;

import android.content.res.ColorStateList;

/** How a shaped drawable fills its shape: the fill colour for each state. */
public final class FillStyle {
    public final ColorStateList colors;

    public FillStyle(ColorStateList colors) {
        this.colors = colors;
    }
}
