package unnamed;

import android.content.res.ColorStateList;

/** A tint and the drawable state to pick its colour for. */
public final class TintSource {
    public ColorStateList tintList;
    public int[] drawableState;
}
