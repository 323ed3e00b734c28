package unnamed;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

/**
 * The platform Notification.Builder that {@link NotificationBuilder#build()} fills, with the extras
 * gathered for it and the compat builder it came from. Styles apply themselves to it last.
 */
public final class PlatformNotificationBuilder {
    /** The platform Notification.Builder. */
    public Object builder;
    /** The NotificationBuilder being built. */
    public Object compatBuilder;
    public Context context;
    /** A Bundle of extras for the built notification. */
    public Object extras;

    /** Adds one action button (icon, title, intent, extras and generated-reply flag). */
    public void addAction(NotificationAction action) {
        Notification.Action.Builder b = new Notification.Action.Builder(
                action.icon != null ? action.icon.toIcon(context) : null, action.title, action.actionIntent);
        Bundle actionExtras = action.extras != null ? new Bundle(action.extras) : new Bundle();
        actionExtras.putBoolean("android.support.allowGeneratedReplies", action.allowGeneratedReplies);
        b.setAllowGeneratedReplies(action.allowGeneratedReplies);
        b.addExtras(actionExtras);
        ((Notification.Builder) builder).addAction(b.build());
    }
}
