/*
 * Holds either a loaded Typeface or a resource id: each constructor sets one of them and leaves
 * the other as null or 0.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceOrResId {
    public final int resId;
    public final Typeface typeface;

    public TypefaceOrResId(int resId) {
        this.typeface = null;
        this.resId = resId;
    }

    public TypefaceOrResId(Typeface typeface) {
        this.typeface = typeface;
        this.resId = 0;
    }
}
