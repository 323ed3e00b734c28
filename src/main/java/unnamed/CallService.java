/*
 * Keeps the process in the foreground during a call, posting an ongoing notification built from
 * PhoneCall's current caller and state. Each start command rebuilds the notification, so starting
 * the service again after the state changes updates its text. Destroying the service takes the
 * notification down.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dranotix.dranotix.call.CallActivity;
import com.dranotix.meetup.R;

/**
 * Keeps the process in the foreground while a call is being placed, answered or held, with an
 * ongoing-call notification that reopens the call screen.
 */
public final class CallService extends Service {
    public static final int NOTIFICATION_ID = 4201;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The channel has to exist before a notification is posted to it, so channels are set up
        // first.
        NotificationChannels.ensureChannels(this);
        CallerInfo caller = PhoneCall.currentCaller;
        // With no caller or no handle, the title is "Call"; otherwise the handle ana gives "@ana".
        String who = caller != null && caller.handle != null ? "@" + caller.handle : "Call";
        // Because the request code is fixed and FLAG_UPDATE_CURRENT is set, each start replaces
        // the earlier pending intent. SINGLE_TOP reuses a call screen that is already on top.
        PendingIntent open = PendingIntent.getActivity(this, NOTIFICATION_ID,
                new Intent(this, CallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(this, "calls_ongoing_v1")
                .setSmallIcon(R.drawable.ic_call)
                .setContentTitle(who)
                .setContentText(PhoneCall.state == CallState.ACTIVE ? "Ongoing audio call" : "Connecting…")
                .setOngoing(true)
                .setCategory(Notification.CATEGORY_CALL)
                .setContentIntent(open)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        // If the system kills the service, it is not recreated until something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }
}
