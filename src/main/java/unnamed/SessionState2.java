package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds one sequence of edited items (see {@link ItemSequence}): the items play one after the
 * other, and a looping sequence repeats until the longest other sequence ends.
 *
 * <p>Artwork role (the notification constructor): waits for a media notification's artwork; when
 * it arrives the notification is rebuilt with it, unless {@link #loading} was set because a newer
 * notification replaced this one.
 */
public final class SessionState2 {
    public final List items;
    public boolean looping;
    /** Artwork role: the notification being built. */
    public final NotificationBuilder notificationBuilder;
    /** Artwork role: told about the rebuilt notification. */
    public final NotificationCallback onChanged;
    /** Artwork role: set once this wait is discarded. */
    public boolean loading;

    public SessionState2(MediaItemHolder[] items) {
        this.items = new ArrayList(Arrays.asList(items));
        this.notificationBuilder = null;
        this.onChanged = null;
    }

    public SessionState2(NotificationBuilder notificationBuilder, NotificationCallback onChanged) {
        this.items = new ArrayList();
        this.notificationBuilder = notificationBuilder;
        this.onChanged = onChanged;
    }

    /** Artwork role: the artwork arrived; rebuilds the notification with it unless discarded. */
    public void onArtwork(android.graphics.Bitmap artwork) {
        if (!loading) {
            notificationBuilder.setLargeIcon(artwork);
            onChanged.onNotificationChanged(notificationBuilder.build());
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }
}
