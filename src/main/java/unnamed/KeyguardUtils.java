package unnamed;

import android.app.KeyguardManager;
import android.content.Context;

public abstract class KeyguardUtils {
    /**
     * Gets the keyguard manager from a given context.
     * @param context The context.
     * @return The keyguard manager.
     */
    public static KeyguardManager getKeyguardManager(Context context) {
        // Looking up the service by Class needs API 23 or later.
        return context.getSystemService(KeyguardManager.class);
    }

    /**
     * Checks whether the device is secure (has a PIN, pattern or password set).
     * @param keyguardManager The keyguard manager.
     * @return Whether the device is secure.
     */
    public static boolean isDeviceSecure(KeyguardManager keyguardManager) {
        // isDeviceSecure also needs API 23. A null manager throws NullPointerException.
        return keyguardManager.isDeviceSecure();
    }
}
