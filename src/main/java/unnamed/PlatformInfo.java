package unnamed;

import android.os.Build;

/**
 * What the media code reports about the device it runs on.
 */
public final class PlatformInfo {
    /** Device, model, build and SDK level in one line. */
    public static final String DESCRIPTION = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
