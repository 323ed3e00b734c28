package unnamed;

import android.app.Notification;

/**
 * NotificationBuilder's step for API 36. The builder carries no API-36 fields, so there is
 * nothing to set on the platform builder; it keeps the platform's defaults.
 */
public final class NotificationApi36 {
    private NotificationApi36() {
    }

    public static void applyPlatformDefaults(Notification.Builder builder) {
    }
}
