package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Registered by the application: keeps how many activities are started and which one is resumed.
 */
public final class ActivityTracker extends ActivityCallbacks {
    /** Activities between onStart and onStop. */
    public static volatile int startedCount;
    /** The activity last resumed and not paused since, or an empty reference. */
    public static volatile WeakReference<Activity> resumed = new WeakReference<>(null);

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumed.get() == activity) {
            resumed = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }
}
