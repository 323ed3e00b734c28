// Stand-in for part of Firebase Cloud Messaging (not served here), under the name the app calls it.
package unnamed;

import android.os.Bundle;

/**
 * Reads the notification keys of a push bundle. Keys are stored as "gcm.n.NAME"; older senders
 * used "gcm.notification.NAME", which is read as a fallback.
 */
public final class PayloadReader {
    public final int flags;
    public final Bundle bundle;

    public PayloadReader(int flags, Bundle bundle) {
        this.flags = flags;
        this.bundle = new Bundle(bundle);
    }

    /** True when the bundle carries a notification part (its "gcm.n.e" marker is "1"). */
    public static boolean isNotificationPayload(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.notification.e"));
    }

    /** The value stored under notification key {@code name}, or null. */
    public String getString(String name) {
        String value = bundle.getString("gcm.n." + name);
        return value != null ? value : bundle.getString("gcm.notification." + name);
    }
}
