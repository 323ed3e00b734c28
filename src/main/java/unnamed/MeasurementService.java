package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The upload side of analytics: builds its components once (SwitchRunnable task 19), then hands
 * queued events to the upload handler.
 */
public final class MeasurementService implements ActivityLifecycleListener {
    /** The analytics hub (ChatActivity). */
    public final ChatActivity owner;
    public final MeasurementStore store;
    public UploadHandler uploadHandler;
    public EventSink eventSink;
    public ReceiptStore receipts;
    public TriggerStore triggerStore;
    public DeliveryQueue queue;
    public UploadScheduler scheduler;
    public UploadManager manager;
    /** How many components have run init, and how many must. */
    public int initCount;
    public int initTarget = 5;
    public final AtomicBoolean ready = new AtomicBoolean();

    public MeasurementService(ChatActivity owner, MeasurementStore store) {
        this.owner = owner;
        this.store = store;
    }

    /** The queue the service's work runs on. */
    public JobQueue getRunner() {
        return owner.getJobQueue();
    }

    /** Builds the components (SwitchRunnable task 19) unless they are built already. */
    public void initialize() {
        if (!ready.get()) {
            new SwitchRunnable(19, this).run();
        }
    }

    /** Throws unless the components are built. */
    public void verifyReady() {
        if (!ready.get()) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    /** The apps' latest records, by app id (applyEvent). */
    public final java.util.Map<String, MeasurementEvent> apps = new java.util.HashMap<>();

    /** Keeps event as its app's latest record. */
    public synchronized void applyEvent(MeasurementEvent event) {
        apps.put(event.kind, event);
    }

    /** Queues event for the next upload, noting when it was stored. */
    public void storeEvent(MeasurementEvent event) {
        event.storedAt = System.currentTimeMillis();
        synchronized (queue.pending) {
            queue.pending.add(event);
        }
    }

    /** Tells the uploader an event is waiting: an upload is scheduled once the components are built. */
    public void notifyEvent(MeasurementEvent event) {
        flush();
    }

    /**
     * Drops one batch of queued events: appId's (when it is not null), else those stored before
     * cutoffMillis. False when there was nothing to drop.
     */
    public boolean purge(long cutoffMillis, String appId) {
        synchronized (queue.pending) {
            return queue.pending.removeIf(entry -> entry instanceof MeasurementEvent
                    && (appId != null ? appId.equals(((MeasurementEvent) entry).kind) : ((MeasurementEvent) entry).storedAt < cutoffMillis));
        }
    }

    /** Sends what is queued now. */
    public void runPendingWork() {
        uploadHandler.run();
    }

    /** Sends what is queued at atMillis (wall-clock), at once when that has passed; appId is the app it is for. */
    public void scheduleUpload(long atMillis, String appId) {
        scheduler.scheduleUpload(atMillis - System.currentTimeMillis());
    }

    /** The conditional user properties set so far, each with its creation time (creation_timestamp). */
    public final java.util.List<android.os.Bundle> conditionalProperties = new java.util.ArrayList<>();

    /** The ad units being shown, with when each began (ms). */
    public final java.util.Map<String, Long> adExposures = new java.util.HashMap<>();

    /** Keeps a copy of the conditional user property params, made at timestamp (ms). */
    public void setConditionalUserProperty(android.os.Bundle params, long timestamp) {
        android.os.Bundle property = new android.os.Bundle(params);
        property.putLong("creation_timestamp", timestamp);
        synchronized (conditionalProperties) {
            conditionalProperties.add(property);
        }
    }

    /** Sends the stored events now, then tells callback. */
    public void retrieveAndUploadBatches(FinishCallback callback) {
        runPendingWork();
        try {
            callback.notifyFinished();
        } catch (android.os.RemoteException e) {
            getLogger().warn.log("Upload callback failed", e);
        }
    }

    /** Logs a health report at level (an android.util.Log priority) with up to three values. */
    public void logHealthData(int level, String message, WrappedObject first, WrappedObject second, WrappedObject third) {
        android.util.Log.println(level, AnalyticsLoggers.TAG, message + ", " + (first == null ? null : first.value) + ", " + (second == null ? null : second.value) + ", " + (third == null ? null : third.value));
    }

    /** The activity the user is in (null while none is resumed), how many are started, and when either last changed. */
    public ActivityRef resumedActivity;
    public int startedActivities;
    public long lastActivityChange;

    @Override
    public synchronized void onActivityStartedByScionActivityInfo(ActivityRef activity, long timestamp) {
        startedActivities++;
        lastActivityChange = timestamp;
    }

    @Override
    public synchronized void onActivityResumedByScionActivityInfo(ActivityRef activity, long timestamp) {
        resumedActivity = activity;
        lastActivityChange = timestamp;
    }

    /** The user left the activity: what is queued is sent. */
    @Override
    public void onActivityPausedByScionActivityInfo(ActivityRef activity, long timestamp) {
        synchronized (this) {
            if (activity.equals(resumedActivity)) {
                resumedActivity = null;
            }
            lastActivityChange = timestamp;
        }
        flush();
    }

    @Override
    public synchronized void onActivityStoppedByScionActivityInfo(ActivityRef activity, long timestamp) {
        startedActivities = Math.max(0, startedActivities - 1);
        lastActivityChange = timestamp;
    }

    @Override
    public synchronized void onActivityDestroyedByScionActivityInfo(ActivityRef activity, long timestamp) {
        if (activity.equals(resumedActivity)) {
            resumedActivity = null;
        }
        lastActivityChange = timestamp;
    }

    public AppConfig getConfig() {
        return owner.config;
    }

    public AnalyticsLoggers getLogger() {
        return owner.logger;
    }

    public ClockSource getClock() {
        return owner.clock;
    }

    /** Throws when a component has not been built yet. */
    public static void checkAttached(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    /** Sends what is queued now, once every component is ready. */
    public void flush() {
        if (ready.get()) {
            scheduler.scheduleUpload(0L);
        }
    }
}
