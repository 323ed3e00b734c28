package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public abstract class ThemeAttributes2 {

        /**
     * Returns the [ColorStateList] for [index], loaded through [ResourceCompatHelper] when the
     * attribute holds a resource reference. Falls back to `TypedArray.getColorStateList` if
     * there is no reference or it does not resolve.
     */
        public static ColorStateList resolveColorStateList(Context context, TypedArray a, int index) {
        if (a.hasValue(index)) {
            // getResourceId returns 0 when the value is not a reference, such as a literal color,
            // and the code then takes the fallback.
            int res = a.getResourceId(index, 0);
            if (res != 0) {
                // A null from the helper also falls through to the fallback.
                ColorStateList csl = ResourceCompatHelper.getColorStateList(context, res);
                if (csl != null) {
                    return csl;
                }
            }
        }
        // Returns null when the attribute is not set.
        return a.getColorStateList(index);
    }

        /**
     * Returns the [Drawable] for [index], loaded through [ResourceCompatHelper] when the
     * attribute holds a resource reference. Falls back to [TypedArray.getDrawable] if there is
     * no reference or it does not resolve.
     */
        public static Drawable resolveDrawable(Context context, TypedArray a, int index) {
        if (a.hasValue(index)) {
            int res = a.getResourceId(index, 0);
            if (res != 0) {
                // A null drawable from the helper also falls through to the fallback.
                Drawable drawable = ResourceCompatHelper.getDrawable(context, res);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return a.getDrawable(index);
    }
}
