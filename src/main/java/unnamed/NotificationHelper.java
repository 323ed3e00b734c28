package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * The media notification's channel ("default_channel_id") and its foreground-service intents.
 */
public final class NotificationHelper {
    public static final String CHANNEL_ID = "default_channel_id";

    private NotificationHelper() {
    }

    /** The channel, or null when it has not been made yet. */
    public static NotificationChannel getChannel(NotificationManager manager) {
        return manager.getNotificationChannel(CHANNEL_ID);
    }

    /** A new low-importance channel with the given name. */
    public static NotificationChannel createDefaultChannel(String name) {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW);
    }

    /** API 26 and 27 show no badge for media notifications. */
    public static void applyLegacyChannelSettings(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    /** An immutable intent that starts the service in the foreground. */
    public static PendingIntent getForegroundPendingIntent(Context service, int requestCode, Intent intent) {
        return PendingIntent.getForegroundService(service, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
