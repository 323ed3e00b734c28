package unnamed;

import android.os.Bundle;

/** Bundle helpers of the media session code. */
public final class MediaBundleUtils {
    /** Lets the bundle unparcel the app's own classes; a null bundle is left alone. */
    public static void ensureClassLoader(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(MediaBundleUtils.class.getClassLoader());
        }
    }
}
