/*
 * Static wrappers around Notification.CallStyle's factory methods and setters; each passes its
 * arguments through unchanged and returns the platform's result. The three factories build styles
 * for incoming, ongoing and screening calls. forIncomingCall and forScreeningCall take a person
 * plus two pending intents, while forOngoingCall takes only one. setIsVideo and
 * setVerificationText change an existing style and return it, so calls can be chained.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;

public abstract class CallStyleFactory {
    public static Notification.CallStyle forIncomingCall(Person person, PendingIntent pendingIntent, PendingIntent pendingIntent2) {
        Notification.CallStyle forIncomingCall;
        forIncomingCall = Notification.CallStyle.forIncomingCall(person, pendingIntent, pendingIntent2);
        return forIncomingCall;
    }

    public static Notification.CallStyle forOngoingCall(Person person, PendingIntent pendingIntent) {
        Notification.CallStyle forOngoingCall;
        forOngoingCall = Notification.CallStyle.forOngoingCall(person, pendingIntent);
        return forOngoingCall;
    }

    public static Notification.CallStyle forScreeningCall(Person person, PendingIntent pendingIntent, PendingIntent pendingIntent2) {
        Notification.CallStyle forScreeningCall;
        forScreeningCall = Notification.CallStyle.forScreeningCall(person, pendingIntent, pendingIntent2);
        return forScreeningCall;
    }

    public static Notification.CallStyle setIsVideo(Notification.CallStyle callStyle, boolean z) {
        return callStyle.setIsVideo(z);
    }

    public static Notification.CallStyle setVerificationText(Notification.CallStyle callStyle, CharSequence charSequence) {
        return callStyle.setVerificationText(charSequence);
    }
}
