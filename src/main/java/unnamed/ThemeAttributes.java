/*
 * Helpers that resolve a theme attribute into a TypedValue, following references. One reads the
 * value as a boolean with a default; the other demands that the attribute be set.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public abstract class ThemeAttributes {
    public static TypedValue resolveThemeValue(Resources.Theme theme, int i) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs is true, so references are followed to the final value; an unresolved
        // attribute returns null instead of an empty TypedValue.
        if (theme.resolveAttribute(i, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    public static boolean resolveThemeBoolean(Resources.Theme theme, int i, boolean z) {
        TypedValue resolveThemeValue = resolveThemeValue(theme, i);
        // Only a value of type code 18 is read as a boolean; an unset attribute or any other type
        // returns the default z.
        if (resolveThemeValue == null || resolveThemeValue.type != 18) {
            return z;
        }
        // Any non-zero data counts as true.
        return resolveThemeValue.data != 0;
    }

    public static TypedValue getThemeValueOrThrow(int i, Context context, String str) {
        TypedValue resolveThemeValue = resolveThemeValue(context.getTheme(), i);
        if (resolveThemeValue != null) {
            return resolveThemeValue;
        }
        // The message names the caller-supplied component str and the attribute's full resource
        // name, so the missing theme entry can be found.
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", str, context.getResources().getResourceName(i)));
    }
}
