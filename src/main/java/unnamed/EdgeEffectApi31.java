/*
 * Static forwarders to EdgeEffect's getDistance and onPullDistance, both added in API 31; onPull
 * returns whatever onPullDistance returns.
 */
package unnamed;

import android.widget.EdgeEffect;

/** EdgeEffect calls that exist from API 31 on. */
public final class EdgeEffectApi31 {
    private EdgeEffectApi31() {
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }

    public static float onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        return edgeEffect.onPullDistance(deltaDistance, displacement);
    }
}
