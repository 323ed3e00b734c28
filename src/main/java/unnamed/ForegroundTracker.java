/*
 * Keeps the shared ProcessLifecycle counters in step with activity callbacks: pauses and stops
 * decrement resumedCounter and startedCounter, while a ForegroundPostCallbacks registered per
 * activity handles the start and resume side. When the last activity pauses, a runnable is posted
 * with a delay; when the last one stops, ON_STOP is emitted if shouldDispatch is set. Below API 29
 * the owner's dispatcher is attached to the report fragment instead.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ForegroundTracker extends ActivityCallbacks {
    final ProcessLifecycle owner;

    public ForegroundTracker(ProcessLifecycle processLifecycle) {
        super();
        this.owner = processLifecycle;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        // onActivityPreCreated is only delivered from API 29, so older versions rely on the report
        // fragment found here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return;
        }
        int i = DispatchFragment.KIND_1;
        Fragment fragment = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
        // A missing report fragment throws NullPointerException here before the cast.
        fragment.getClass();
        ((DispatchFragment)fragment).type = this.owner.dispatcher;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        ProcessLifecycle lifecycle = this.owner;
        int count = lifecycle.resumedCounter - 1;
        lifecycle.resumedCounter = count;
        if(count == 0) {
            Handler handler = lifecycle.handler;
            handler.getClass();
            // Only the drop from one resumed activity to none posts the runnable, 700 ms later
            // rather than at once.
            handler.postDelayed(lifecycle.delayedRunnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();
        // A fresh ForegroundPostCallbacks is registered for every created activity.
        PostCallbacks.register(activity, new ForegroundPostCallbacks(this.owner));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        ProcessLifecycle lifecycle = this.owner;
        int count = lifecycle.startedCounter - 1;
        lifecycle.startedCounter = count;
        if(count == 0 && lifecycle.shouldDispatch) {
            lifecycle.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            lifecycle.dispatchPending = true;
        }
    }
}
