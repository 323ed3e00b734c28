/*
 * Applies the platform decorated custom view style to a notification builder and reports the
 * NotificationCompat class it corresponds to.
 */
package unnamed;

import android.app.Notification;

public final class DecoratedCustomViewStyle extends AbstractPlayer {

    public DecoratedCustomViewStyle(int startupMs, boolean loggingEnabled) {
        super(startupMs, loggingEnabled);
    }

    @Override
    public final String getCompatTemplate() {
        return "androidx.core.app.NotificationCompat$DecoratedCustomViewStyle";
    }

    @Override
    public final void handleEvent(PlatformNotificationBuilder timelineRefresher) {
        ((Notification.Builder) timelineRefresher.builder).setStyle(Generated.createStyle());
    }
}
