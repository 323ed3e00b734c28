package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Passes the app's activity steps to the measurement service of client Y, as calls made in order
 * (ActivityLifecycleCallback).
 */
public final class pp1 implements Application.ActivityLifecycleCallbacks {
    public final ActivityMeasurementClient Y;

    public pp1(ActivityMeasurementClient client) {
        this.Y = client;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Y.execute(new ActivityLifecycleCallback(this, activity, 0));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Y.execute(new ActivityLifecycleCallback(this, activity, 1));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Y.execute(new ActivityLifecycleCallback(this, activity, 2));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Y.execute(new ActivityLifecycleCallback(this, activity, 3));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Y.execute(new ActivityLifecycleCallback(this, activity, 4));
    }
}
