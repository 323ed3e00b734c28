package unnamed;

import android.app.Notification;
import android.content.Context;

/** NotificationBuilder's calls that need API 26. */
public final class NotificationApi26 {
    private NotificationApi26() {
    }

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    /** The badge icon type (0 none, the default; 1 small; 2 large). */
    public static void applyBadgeIconType(Notification.Builder builder, int badgeIconType) {
        builder.setBadgeIconType(badgeIconType);
    }

    /** No settings text. */
    public static void applySettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    public static void setShortcutId(Notification.Builder builder, String shortcutId) {
        builder.setShortcutId(shortcutId);
    }

    public static void setTimeoutAfter(Notification.Builder builder, long timeoutMillis) {
        builder.setTimeoutAfter(timeoutMillis);
    }

    /** Every member of a group alerts (GROUP_ALERT_ALL). */
    public static void applyGroupAlertBehavior(Notification.Builder builder) {
        builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
    }
}
