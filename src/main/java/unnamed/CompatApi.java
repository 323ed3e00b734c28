/*
 * Static wrappers let the rest of the app reach platform calls from API level 26 (Android O)
 * through one class, so each call site needs no version-specific code. Each method forwards its
 * arguments to the matching call on Notification.Builder, Icon, ViewConfiguration, Context,
 * MenuItem or TextView, sometimes adding fixed values. The class holds no state, and no method
 * depends on another, so they can be called in any order. Reaching any of these methods on an
 * older platform fails at runtime, so callers must check the SDK level first.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.TextView;

public abstract class CompatApi {
    public static Notification.Builder newNotificationBuilder(Context context, String str) {
        return new Notification.Builder(context, str);
    }

    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    public static float getHorizontalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledVerticalScrollFactor();
    }

    /**
     * Registers with no broadcast permission, the main-thread scheduler (null) and flags 0.
     */
    public static Intent registerReceiver(Context context, AppReceiver broadcastReceiver,
            IntentFilter intentFilter) {
        return context.registerReceiver(broadcastReceiver, intentFilter, null, null, 0);
    }

    /**
     * Identical to registerReceiver except that the flags argument is 2. That value is the only
     * thing that decides how the receiver is exported.
     */
    public static Intent registerExportedReceiver(Context context,
            AppReceiver broadcastReceiver, IntentFilter intentFilter) {
        return context.registerReceiver(broadcastReceiver, intentFilter, null, null, 2);
    }

    public static void setAlphabeticShortcut(MenuItem menuItem, char c, int i) {
        menuItem.setAlphabeticShortcut(c, i);
    }

    /**
     * The two ints are the minimum and maximum text sizes. The step granularity 1 and unit code 2
     * are fixed here, so callers cannot choose a different unit.
     */
    public static void setAutoSizeUniform(TextView textView, int i, int i2) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(i, i2, 1, 2);
    }

    /**
     * The badge icon type is always 0, whatever the notification contains.
     */
    public static void setBadgeIconType(Notification.Builder builder) {
        builder.setBadgeIconType(0);
    }

    public static void setContentDescription(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setContentDescription(charSequence);
    }

    /**
     * The group alert behaviour is always fixed at 0.
     */
    public static void setGroupAlertBehavior(Notification.Builder builder) {
        builder.setGroupAlertBehavior(0);
    }

    public static void setIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
        menuItem.setIconTintList(colorStateList);
    }

    public static void setIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
        menuItem.setIconTintMode(mode);
    }

    public static void setNumericShortcut(MenuItem menuItem, char c, int i) {
        menuItem.setNumericShortcut(c, i);
    }

    /**
     * Passing null clears any settings text set earlier on this builder.
     */
    public static void setSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    public static void setShortcutId(Notification.Builder builder, String str) {
        builder.setShortcutId(str);
    }

    public static void setTimeoutAfter(Notification.Builder builder, long j) {
        builder.setTimeoutAfter(j);
    }

    public static void setTooltipText(MenuItem menuItem, CharSequence charSequence) {
        menuItem.setTooltipText(charSequence);
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
