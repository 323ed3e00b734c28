package unnamed;

import android.os.Bundle;

/** Helpers for the parameter bundles of analytics events. */
public final class BundleUtils {
    private BundleUtils() {
    }

    /**
     * Puts the screen's name (_sn), class (_sc) and id (_si) into params. Params that already name
     * a screen keep it unless replace is set; with replace and no screen, the screen keys go.
     */
    public static void putScreenInfo(Bundle screen, Bundle params, boolean replace) {
        if (screen != null) {
            if (replace || !params.containsKey("_sc")) {
                params.putString("_sn", screen.getString("_sn"));
                params.putString("_sc", screen.getString("_sc"));
                params.putLong("_si", screen.getLong("_si"));
            }
        } else if (replace) {
            params.remove("_sn");
            params.remove("_sc");
            params.remove("_si");
        }
    }
}
