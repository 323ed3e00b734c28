/*
 * Reads and pulls an EdgeEffect through the API 31 helper on Android S and later, and falls back
 * to zero distance and the plain onPull call on older versions.
 */
package unnamed;

import android.os.Build;
import android.widget.EdgeEffect;

public abstract class EdgeEffectHelper {

    public static float getDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        return 0.0f;
    }

    public static float onPull(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return EdgeEffectApi31.onPull(edgeEffect, f, f2);
        edgeEffect.onPull(f, f2);
        // Before Android S the requested delta f is returned unchanged.
        return f;
    }
}
