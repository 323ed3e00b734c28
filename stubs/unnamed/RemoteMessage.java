// Stand-in for part of Firebase Cloud Messaging (not served here), under the name the app calls it.
package unnamed;

import android.os.Bundle;

/**
 * One push message as delivered to the messaging service: the raw extras bundle, its data part
 * and, when the sender set one, its notification part.
 */
public final class RemoteMessage {
    /** The delivered extras, data and reserved keys together. */
    public final Bundle bundle;
    /** The notification part; filled in lazily by the reader from {@link #bundle}. */
    public NotificationContent notification;
    private DataMap data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The sender's data pairs: every string extra except the reserved ones (keys starting with
     * "google." or "gcm.", and "from", "message_type", "collapse_key").
     */
    public DataMap getData() {
        if (data == null) {
            DataMap map = new DataMap();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (!(value instanceof String)) {
                    continue;
                }
                if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                        || key.equals("message_type") || key.equals("collapse_key")) {
                    continue;
                }
                map.put(key, (String) value);
            }
            data = map;
        }
        return data;
    }
}
