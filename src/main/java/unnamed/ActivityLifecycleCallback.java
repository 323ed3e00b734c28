/*
 * Packages one activity lifecycle event as an ActivityMeasurementTask bound to the reporter's
 * client. The constructor captures the reporter, the activity and an event code. makeCall reads
 * the client's activityService, wraps the activity with ActivityRef.fromActivity and forwards it
 * with eventTimestamp to the matching listener method. The listener is looked up when makeCall
 * runs, not when the task is built, so it reflects the client's state at that moment.
 */
package unnamed;

import android.app.Activity;

public final class ActivityLifecycleCallback extends ActivityMeasurementTask {
    public final Activity activity;
    public final ActivityLifecycleReporter owner;
    /**
     * Event code read by makeCall: 0 started, 1 resumed, 2 paused, 3 stopped, and anything else
     * destroyed.
     */
    public final int eventType;

    /**
     * Every branch of this switch stores the same owner and activity, so eventType affects no
     * field but itself. The base class receives the owner's client.
     */
    public ActivityLifecycleCallback(ActivityLifecycleReporter owner, Activity activity, int eventType) {
        super(owner.client, true);
        this.eventType = eventType;
        switch (eventType) {
            case 1:
                this.owner = owner;
                this.activity = activity;
                return;
            case 2:
                this.owner = owner;
                this.activity = activity;
                return;
            case 3:
                this.owner = owner;
                this.activity = activity;
                return;
            case 4:
                this.owner = owner;
                this.activity = activity;
                return;
            default:
                this.owner = owner;
                this.activity = activity;
                return;
        }
    }

    /**
     * Each branch fetches the service again and passes it to Preconditions2.checkNotNull before
     * calling it. eventTimestamp comes from the base task, so all five events are reported with
     * that value. For example, eventType 2 ends in onActivityPausedByScionActivityInfo.
     */
    @Override
    public final void makeCall() {
        switch (this.eventType) {
            case 0:
                {
                    ActivityLifecycleListener service = this.owner.client.activityService;
                    Preconditions2.checkNotNull(service);
                    service.onActivityStartedByScionActivityInfo(ActivityRef.fromActivity(this.activity), this.eventTimestamp);
                    return;
                }
            case 1:
                {
                    ActivityLifecycleListener service = this.owner.client.activityService;
                    Preconditions2.checkNotNull(service);
                    service.onActivityResumedByScionActivityInfo(ActivityRef.fromActivity(this.activity), this.eventTimestamp);
                    return;
                }
            case 2:
                {
                    ActivityLifecycleListener service = this.owner.client.activityService;
                    Preconditions2.checkNotNull(service);
                    service.onActivityPausedByScionActivityInfo(ActivityRef.fromActivity(this.activity), this.eventTimestamp);
                    return;
                }
            case 3:
                {
                    ActivityLifecycleListener service = this.owner.client.activityService;
                    Preconditions2.checkNotNull(service);
                    service.onActivityStoppedByScionActivityInfo(ActivityRef.fromActivity(this.activity), this.eventTimestamp);
                    return;
                }
            // Any code outside 0 to 3, including negative values, is reported as a destroy.
            default:
                {
                    ActivityLifecycleListener service = this.owner.client.activityService;
                    Preconditions2.checkNotNull(service);
                    service.onActivityDestroyedByScionActivityInfo(ActivityRef.fromActivity(this.activity), this.eventTimestamp);
                    return;
                }
        }
    }
}
