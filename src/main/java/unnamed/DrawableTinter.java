/*
 * Applies the tint from a TintSource to a drawable, either as a whole state list or as one color
 * picked for the source's current drawable state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class DrawableTinter {
    public final TintSource config;
    public TintCallback callback;

    public DrawableTinter(TintSource config) {
        this.config = config;
    }

    /**
     * With a state list the drawable resolves its color itself as its own state changes; a null
     * tint list leaves the drawable untouched.
     */
    public final void applyTint(Drawable drawable) {
        ColorStateList colorStateList = this.config.tintList;
        if (colorStateList != null) {
            drawable.setTintList(colorStateList);
        }
    }

    public final void applyTintWithState(Drawable drawable) {
        ColorStateList colorStateList = this.config.tintList;
        if (colorStateList != null) {
            TintSource source = this.config;
            // Sets one fixed color for config.drawableState, or the list's default color when no
            // state matches, and that color won't follow later state changes.
            drawable.setTint(colorStateList.getColorForState(source.drawableState, colorStateList.getDefaultColor()));
        }
    }
}
