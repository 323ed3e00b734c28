package unnamed;

import android.app.Notification;
import android.app.Person;
import android.os.Build;
import android.os.Bundle;

/** The platform messaging style's calls of API 24 and up, for MessagingStyleCompat. */
public final class StyleCompatV24 {
    private StyleCompatV24() {
    }

    public static Notification.MessagingStyle createStyle(CharSequence userName) {
        return new Notification.MessagingStyle(userName);
    }

    /** Adds the message that MessageCompat.toBundle wrote. */
    public static void addMessage(Notification.MessagingStyle style, Bundle message) {
        style.addMessage(toMessage(message));
    }

    public static void setConversationTitle(Notification.MessagingStyle style, CharSequence title) {
        style.setConversationTitle(title);
    }

    /** The platform message of a MessageCompat bundle: its sender as a Person from API 28, by name before. */
    static Notification.MessagingStyle.Message toMessage(Bundle message) {
        CharSequence text = message.getCharSequence("text");
        long time = message.getLong("time");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new Notification.MessagingStyle.Message(text, time, (Person) message.getParcelable("sender_person"));
        }
        return new Notification.MessagingStyle.Message(text, time, message.getCharSequence("sender"));
    }
}
