package unnamed;

import android.content.Intent;

/** A notification's data as the intent it was delivered in. */
public final class NotificationPayload {
    public final Intent intent;

    public NotificationPayload(Intent intent) {
        this.intent = intent;
    }
}
