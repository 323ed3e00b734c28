/*
 * Describes one notification action button: icon, title, intent, extras and remote inputs. The
 * resource id is taken from a resource-backed icon, the title goes through
 * NotificationBuilder.truncate, and showsUserInterface, allowGeneratedReplies and enabled are all
 * set to true.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {

    public IconCompat icon;
    public int iconResId;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final boolean showsUserInterface = true;
    public final boolean allowGeneratedReplies;
    public final RemoteInputSpec[] remoteInputs;
    public final Bundle extras;
    public boolean enabled = true;

    public NotificationAction(IconCompat icon, CharSequence title, PendingIntent intent, Bundle bundle, RemoteInputSpec[] notificationActionParamArr) {
        this.enabled = true;
        this.icon = icon;
        // Type 2 is IconCompat.TYPE_RESOURCE, so the resource id is cached only for resource
        // icons, and iconResId stays 0 for other icons or a null icon.
        if (icon != null && icon.getType() == 2) {
            this.iconResId = icon.getResId();
        }
        this.title = NotificationBuilder.truncate(title);
        this.actionIntent = intent;
        this.extras = bundle;
        this.remoteInputs = notificationActionParamArr;
        this.allowGeneratedReplies = true;
        this.enabled = true;
    }

    /**
     * Convenience form that passes a fresh empty Bundle as extras and no remote inputs.
     */
    public NotificationAction(IconCompat icon, CharSequence title, PendingIntent contentIntent) {
        this(icon, title, contentIntent, new Bundle(), null);
    }
}
