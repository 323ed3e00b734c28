package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

/** The call id whose ringing notification is showing, or null. */
public final class ActiveCallId {
    public static volatile String id;

    private ActiveCallId() {
    }

    /**
     * Forgets {@link #id} when its ringing notification (tag "call_incoming", id the call id's
     * hash) is no longer showing, e.g. after it timed out or was swiped away.
     */
    public static void clearStale(Context context) {
        String current = id;
        if (current == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            if ("call_incoming".equals(shown.getTag()) && shown.getId() == current.hashCode()) {
                return;
            }
        }
        if (current.equals(id)) {
            id = null;
        }
    }
}
