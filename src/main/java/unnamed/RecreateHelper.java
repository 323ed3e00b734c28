package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The platform's hidden activity-relaunch members, found by reflection once, for recreating an
 * activity before API 28 (see ActivityRetryTask). Any member not found is null.
 */
public final class RecreateHelper {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** Activity.mMainThread: the ActivityThread an activity runs on. */
    public static final Field activityRecords = field("mMainThread");
    /** Activity.mToken: the activity's token at the activity manager. */
    public static final Field activityTokens = field("mToken");
    /** ActivityThread.performStopActivity(IBinder, boolean, String), API 24 to 27. */
    public static final Method fallbackMethod = performStop(true);
    /** ActivityThread.performStopActivity(IBinder, boolean), before API 24. */
    public static final Method attachMethod = performStop(false);
    /** ActivityThread.requestRelaunchActivity(...), needed on API 26 and 27. */
    public static final Method method = requestRelaunch();

    private RecreateHelper() {
    }

    private static Class<?> activityThread() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method performStop(boolean withReason) {
        Class<?> thread = activityThread();
        if (thread == null) {
            return null;
        }
        try {
            Method m = withReason
                    ? thread.getDeclaredMethod("performStopActivity", IBinder.class, boolean.class, String.class)
                    : thread.getDeclaredMethod("performStopActivity", IBinder.class, boolean.class);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method requestRelaunch() {
        int sdk = Build.VERSION.SDK_INT;
        Class<?> thread = activityThread();
        if ((sdk != 26 && sdk != 27) || thread == null) {
            return null;
        }
        try {
            Method m = thread.getDeclaredMethod("requestRelaunchActivity", IBinder.class, List.class, List.class,
                    int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Stops the old activity instance right after it paused, when the relaunch would otherwise
     * skip its onStop. True when the stop was queued.
     */
    public static boolean queueStop(Object token, int recreatingHashCode, Activity activity) {
        try {
            Object thread = activityRecords.get(activity);
            if (activityTokens.get(activity) != token || activity.hashCode() != recreatingHashCode) {
                return false;
            }
            handler.postAtFrontOfQueue(() -> {
                try {
                    if (fallbackMethod != null) {
                        fallbackMethod.invoke(thread, token, false, "AppCompat recreation");
                    } else {
                        attachMethod.invoke(thread, token, false);
                    }
                } catch (RuntimeException e) {
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable ignored) {
                    // The relaunch goes on without the early stop.
                }
            });
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
