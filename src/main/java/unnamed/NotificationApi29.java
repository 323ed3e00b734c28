package unnamed;

import android.app.Notification;

/** NotificationBuilder's calls that need API 29. */
public final class NotificationApi29 {
    private NotificationApi29() {
    }

    public static void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    /** The builder sets no bubble. */
    public static void applyBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }
}
