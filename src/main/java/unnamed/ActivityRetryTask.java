/*
 * Runnable that either re-creates an activity or shows a short load-failure toast, with the choice
 * set by the mode passed to the constructor. Mode 0 re-creates the activity unless it is
 * finishing. API 28 and up call recreate directly. Older levels try a path that registers a
 * lifecycle hook and posts callbacks on the helper's handler around the relaunch. If anything is
 * missing or throws, they fall back to a plain recreate.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Method;

public final class ActivityRetryTask implements Runnable {
    public final int mode;
    public final Activity activity;

    public ActivityRetryTask(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                if (activity.isFinishing()) {
                    return;
                }
                Handler handler2 = RecreateHelper.handler;
                final Method method2 = RecreateHelper.method;
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 28) {
                    activity.recreate();
                    return;
                }
                // API 26 and 27 skip the hooked path when the reflective relaunch method is null,
                // and every level skips it when neither helper method is set. For example, API 27
                // with a null method goes straight to the plain recreate at the end.
                if ((sdk != 26 && sdk != 27 || method2 != null) && (RecreateHelper.fallbackMethod != null || RecreateHelper.attachMethod != null)) {
                    try {
                        Object obj = RecreateHelper.activityTokens.get(activity);
                        // The token and the record must both be found for this activity; if either
                        // lookup returns null, control falls through to the plain recreate.
                        if (obj != null) {
                            Object obj2 = RecreateHelper.activityRecords.get(activity);
                            if (obj2 != null) {
                                Application application2 = activity.getApplication();
                                ActivityLifecycleHook activityLifecycleHook2 = new ActivityLifecycleHook(activity);
                                application2.registerActivityLifecycleCallbacks(activityLifecycleHook2);
                                handler2.post(new DelayedCallback2(1, activityLifecycleHook2, obj));
                                boolean useReflectiveRelaunch = sdk == 26 || sdk == 27;
                                try {
                                    if (useReflectiveRelaunch) {
                                        method2.invoke(obj2, obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    // This is in finally so the cleanup is queued even when the
                                    // relaunch call throws; the catch then swallows the throwable
                                    // and the plain recreate below still runs.
                                    handler2.post(new CleanupCallback(2, application2, activityLifecycleHook2));
                                }
                                return;
                            }
                        }
                    } catch (Throwable th) {
                        // any failure falls back to a plain recreate below
                    }
                }
                activity.recreate();
                return;
            case 1:
                Toast.makeText(activity, "Couldn't load that file — try again.", Toast.LENGTH_SHORT).show();
                return;
            // Every mode other than 0 and 1, for example 2, shows the photo message.
            default:
                Toast.makeText(activity, "Couldn't load that photo — try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
