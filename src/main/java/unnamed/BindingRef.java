package unnamed;

import android.app.Notification;

/** A media notification ready to post: its id and the notification. */
public final class BindingRef {
    public final int notificationId;
    public final Notification notification;

    public BindingRef(int notificationId, Notification notification) {
        this.notificationId = notificationId;
        this.notification = notification;
    }
}
