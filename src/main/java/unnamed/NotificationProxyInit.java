/*
 * Runs one-time proxy notification setup: it checks a stored preference flag, reads the delegation
 * setting from the app's manifest meta-data, and on Android Q and later hands both, with a new
 * TokenConsumer, to BackgroundTask4, which is run directly.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public abstract class NotificationProxyInit {

    /** Checks proxy notification initialization state and initializes it if necessary */
    public static void initializeNotificationProxy(Context context) {
        if (!shouldInitialize(context)) {
            return;
        }

        boolean delegationEnabled = isDelegationEnabled(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            TokenConsumer completionSource = new TokenConsumer();
            new BackgroundTask4(
                    context,
                    delegationEnabled,
                    completionSource,
                    4).run();
        } else {
            ResultTasks.forResult(null);
        }
    }

    /** Reports whether Proxy Notification initialization is required */
    private static boolean shouldInitialize(Context context) {
        SharedPreferences prefs = PreferencesProvider.getPreferences(context);

        // Setup is needed until proxy_notification_initialized is stored as true; a missing key
        // counts as false.
        return !prefs.getBoolean("proxy_notification_initialized", false);
    }

    /** Reports whether Notification Delegation is enabled */
    private static boolean isDelegationEnabled(Context context) {
        // The default is true; only a value stored under the meta-data key below replaces it.
        boolean enabled = true;

        try {
            Context appContext = context.getApplicationContext();
            PackageManager pm = appContext.getPackageManager();

            // A null PackageManager, missing ApplicationInfo or missing meta-data keep the
            // default, as does NameNotFoundException below.
            if (pm != null) {
                ApplicationInfo appInfo =
                        pm.getApplicationInfo(
                                appContext.getPackageName(), PackageManager.GET_META_DATA);

                if (appInfo != null && appInfo.metaData != null) {
                    String delegationKey = "firebase_messaging_notification_delegation_enabled";
                    if (appInfo.metaData.containsKey(delegationKey)) {
                        enabled = appInfo.metaData.getBoolean(delegationKey);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignore) {
            // keep the default
        }

        return enabled;
    }
}
