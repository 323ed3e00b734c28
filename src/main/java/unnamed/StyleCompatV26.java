package unnamed;

import android.app.Notification;
import android.os.Bundle;

/** The platform messaging style's calls of API 26 and up, for MessagingStyleCompat. */
public final class StyleCompatV26 {
    private StyleCompatV26() {
    }

    /** Adds an earlier message that MessageCompat.toBundle wrote, shown as history. */
    public static void addHistoricMessage(Notification.MessagingStyle style, Bundle message) {
        style.addHistoricMessage(StyleCompatV24.toMessage(message));
    }
}
