package unnamed;

import android.app.Notification;

/**
 * The media notification style: the actions at {@link #actionIndices} also show in the compact
 * view.
 */
public final class MediaStyle extends AbstractPlayer {
    public final MediaSession2 session;
    /** Up to three action positions for the compact view. */
    public int[] actionIndices;

    public MediaStyle(MediaSession2 session) {
        super(0, false);
        this.session = session;
    }

    @Override
    public String getCompatTemplate() {
        return "androidx.media.app.NotificationCompat$MediaStyle";
    }

    @Override
    public void handleEvent(PlatformNotificationBuilder holder) {
        Notification.MediaStyle style = new Notification.MediaStyle();
        if (actionIndices != null) {
            style.setShowActionsInCompactView(actionIndices);
        }
        ((Notification.Builder) holder.builder).setStyle(style);
    }
}
