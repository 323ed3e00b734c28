/*
 * Forwards each activity's post-resume and post-start callbacks into the shared ProcessLifecycle.
 * It counts started activities and emits ON_START when the count goes from zero to one while a
 * dispatch is pending.
 */
package unnamed;

import android.app.Activity;

public final class ForegroundPostCallbacks extends ActivityCallbacks {
    final ProcessLifecycle owner;

    public ForegroundPostCallbacks(ProcessLifecycle processLifecycle) {
        super();
        this.owner = processLifecycle;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        this.owner.onResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        ProcessLifecycle lifecycle = this.owner;
        int count = lifecycle.startedCounter + 1;
        lifecycle.startedCounter = count;
        // ForegroundTracker sets dispatchPending after emitting ON_STOP, so each ON_STOP is
        // matched by at most one ON_START.
        if(count == 1 && lifecycle.dispatchPending) {
            lifecycle.registry.handleLifecycleEvent(LifecycleEvent.ON_START);
            lifecycle.dispatchPending = false;
        }
    }
}
