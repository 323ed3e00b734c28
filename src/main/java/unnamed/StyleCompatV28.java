package unnamed;

import android.app.Notification;
import android.app.Person;

/** The platform messaging style's calls of API 28 and up, for MessagingStyleCompat. */
public final class StyleCompatV28 {
    private StyleCompatV28() {
    }

    public static Notification.MessagingStyle createStyle(Person user) {
        return new Notification.MessagingStyle(user);
    }

    public static void setGroupConversation(Notification.MessagingStyle style, Boolean isGroupConversation) {
        style.setGroupConversation(isGroupConversation);
    }
}
