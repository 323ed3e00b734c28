/*
 * Puts the platform big-text style on a notification builder and names the compat template it
 * stands for.
 */
package unnamed;

import android.app.Notification;

/** The expanded notification style showing a long text in full. */
public final class BigTextStyle extends AbstractPlayer {
    public CharSequence bigText;

    public BigTextStyle(int type, boolean marker) {
        super(type, marker);
    }

    public void handleEvent(PlatformNotificationBuilder holder) {
        // The platform constructor attaches the style to that builder, so only the text is left to
        // set.
        Notification.BigTextStyle style = new Notification.BigTextStyle((Notification.Builder) holder.builder);
        style.bigText(bigText);
    }

    @Override
    public String getCompatTemplate() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
