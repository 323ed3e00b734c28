package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

/**
 * The call notification style: the caller, and Answer and Decline (or Hang up) buttons. On Android
 * 12+ it becomes the platform CallStyle; before that the buttons are plain actions.
 */
public final class CallStyle extends AbstractPlayer {
    /** 1 incoming, 2 ongoing, 3 screening. */
    public int actionType;
    public PersonCompat person;
    public PendingIntent answerIntent;
    public PendingIntent declineIntent;

    public CallStyle(int type, boolean marker) {
        super(type, marker);
    }

    /** One of the call buttons, its title coloured when the platform allows it. */
    public NotificationAction makeAction(int iconRes, int titleRes, int colorRes, PendingIntent intent) {
        NotificationBuilder compat = (NotificationBuilder) this.builder;
        CharSequence title = compat.kind.getResources().getString(titleRes);
        IconCompat icon = IconCompat.createWithResource(compat.kind, iconRes);
        NotificationAction action = new NotificationAction(icon, title, intent, new Bundle(), null);
        action.extras.putBoolean("key_action_priority", true);
        return action;
    }

    /** Android 12+: the platform call style with the caller and both intents. */
    public void handleEvent(PlatformNotificationBuilder holder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || person == null) {
            return;
        }
        android.app.Person caller = PersonConverter.toPlatformPerson(person);
        Notification.CallStyle style;
        if (actionType == 2) {
            style = CallStyleFactory.forOngoingCall(caller, declineIntent);
        } else if (actionType == 3) {
            style = CallStyleFactory.forScreeningCall(caller, declineIntent, answerIntent);
        } else {
            style = CallStyleFactory.forIncomingCall(caller, declineIntent, answerIntent);
        }
        ((Notification.Builder) holder.builder).setStyle(style);
    }

    @Override
    public String getCompatTemplate() {
        return "androidx.core.app.NotificationCompat$CallStyle";
    }
}
