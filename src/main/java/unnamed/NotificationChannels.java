package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.dranotix.meetup.R;

/** Creates the app's notification channels (Android 8.0+); creating an existing one changes nothing. */
public final class NotificationChannels {

    private NotificationChannels() {
    }

    /** General pushes on "dranotix", plus the incoming, missed and ongoing call channels. */
    public static void ensureChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Importance 4 is IMPORTANCE_HIGH: pushes make a sound and show heads-up.
        NotificationChannel general = new NotificationChannel("dranotix",
                context.getString(R.string.default_notification_channel_name), 4);
        manager.createNotificationChannel(general);
        NotificationChannel ring = CallNotificationHelper.createIncomingCallsChannel();
        CallNotificationHelper.describeRingChannel(ring);
        CallNotificationHelper.enableChannelVibration(ring);
        manager.createNotificationChannel(ring);
        NotificationChannel missed = CallNotificationHelper.createMissedCallsChannel();
        CallNotificationHelper.setMissedCallsDescription(missed);
        manager.createNotificationChannel(missed);
        manager.createNotificationChannel(CallNotificationHelper.createOngoingCallsChannel());
    }
}
