/*
 * Holds a single flag named measurement.service.fix_stop_bundling_bug, created once at class load
 * from the content URI that ConfigUriProvider supplies.
 */
package unnamed;

import android.net.Uri;

public final class FixStopBundlingFlags {
    public static final ConfigFlag FIX_STOP_BUNDLING_BUG;

    static {
        Uri configUri = ConfigUriProvider.contentUri();
        FIX_STOP_BUNDLING_BUG = new FlagFactory(configUri, true, true).createFlag("measurement.service.fix_stop_bundling_bug", true);
    }
}
