/*
 * When the class loads on SDK level 30 or higher, the static initializer asks
 * CompatHelper.extensionVersion for several keys; BASE_LEVEL is the class's only field.
 */
package unnamed;

import android.os.Build;

public abstract class SdkCompat {
    public static final int BASE_LEVEL = 0;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            CompatHelper.extensionVersion(30);
        }
        if (sdkInt >= 30) {
            CompatHelper.extensionVersion(31);
        }
        if (sdkInt >= 30) {
            CompatHelper.extensionVersion(33);
        }
        if (sdkInt >= 30) {
            CompatHelper.extensionVersion(1_000_000);
        }
    }
}
