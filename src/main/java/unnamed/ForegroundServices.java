package unnamed;

import android.content.Context;
import android.content.Intent;

/** Starts a service that must go to the foreground at once (Android 8.0+). */
public final class ForegroundServices {

    private ForegroundServices() {
    }

    public static void start(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
