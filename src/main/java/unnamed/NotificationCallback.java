package unnamed;

import android.app.Notification;

/**
 * Told when a media notification was rebuilt, for example after its artwork arrived.
 */
public interface NotificationCallback {
    void onNotificationChanged(Notification notification);
}
