package unnamed;

import android.app.NotificationManager;

/**
 * Lets Play services post notifications for this app (API 29+), or stops it.
 */
public final class NotificationDelegates {
    /** The package that may post on this app's behalf. */
    public static final String DELEGATE_PACKAGE = "com.google.android.gms";

    private NotificationDelegates() {
    }

    public static void setDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(DELEGATE_PACKAGE);
    }

    public static void clearDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }
}
