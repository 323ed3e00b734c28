package unnamed;

import android.app.Activity;

/**
 * Runs after a call's ringing notification was cancelled. Kind 0 closes the call screen unless it
 * is already closing.
 */
public final class NotificationDismisser implements Runnable {
    public final Activity activity;
    public final int kind;

    public NotificationDismisser(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
