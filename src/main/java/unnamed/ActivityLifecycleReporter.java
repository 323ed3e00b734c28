/*
 * Turns each start, resume, pause, stop and destroy of an activity into an
 * ActivityLifecycleCallback and hands it to the client's execute. The number passed with it tells
 * the step. Creation and state saving are not reported.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Passes the app's activity steps to its client's measurement service, as calls made in order
 * (ActivityLifecycleCallback).
 */
public final class ActivityLifecycleReporter implements Application.ActivityLifecycleCallbacks {
    public final ActivityMeasurementClient client;

    public ActivityLifecycleReporter(ActivityMeasurementClient client) {
        this.client = client;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Here 0 is started; resumed, paused, stopped and destroyed take 1 to 4, the same order in
        // which ActivityLifecycleListener declares its methods.
        client.execute(new ActivityLifecycleCallback(this, activity, 0));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        client.execute(new ActivityLifecycleCallback(this, activity, 1));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        client.execute(new ActivityLifecycleCallback(this, activity, 2));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        client.execute(new ActivityLifecycleCallback(this, activity, 3));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        client.execute(new ActivityLifecycleCallback(this, activity, 4));
    }
}
