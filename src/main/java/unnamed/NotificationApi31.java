package unnamed;

import android.app.Notification;

/** NotificationBuilder's calls that need API 31. */
public final class NotificationApi31 {
    private NotificationApi31() {
    }

    public static void setForegroundServiceBehavior(Notification.Builder builder, int behavior) {
        builder.setForegroundServiceBehavior(behavior);
    }
}
