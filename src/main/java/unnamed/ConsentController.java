package unnamed;

/**
 * Tracks the user's analytics consent and the trigger registration started under it.
 */
public final class ConsentController {
    /** The analytics hub (ChatActivity) this controller belongs to. */
    public final Object owner;
    /** The running trigger registration, or null. */
    public ConsentHandle handle;
    private boolean initialized;
    /** Whether measurement was off when analytics data was last reset. */
    public boolean disabledAtReset;

    public ConsentController(Object owner) {
        this.owner = owner;
    }

    /** Records an event now in the hub's recorder (origin "auto" for the app's own events). */
    public void logEvent(String origin, String name, android.os.Bundle params) {
        AnalyticsSettings hub = (AnalyticsSettings) owner;
        AnalyticsSettings.checkRecorder(hub.recorder);
        hub.recorder.logEvent(System.currentTimeMillis(), params, origin, name);
    }

    /** Applies the hub's data-collection status: while collection is off, nothing recorded stays on the device. */
    public void refreshDataCollection() {
        AnalyticsSettings hub = (AnalyticsSettings) owner;
        if (!hub.isDataCollectionEnabled() && hub.recorder != null) {
            hub.recorder.clear();
        }
    }

    /** Whether consent lets measured data leave the device: the hub collects data. */
    public boolean isAvailable() {
        return ((AnalyticsSettings) owner).isDataCollectionEnabled();
    }

    /** Marks the controller set up; later calls do nothing. */
    public void ensureInitialized() {
        initialized = true;
    }

    /** Throws unless called on the hub's worker thread (its job queue's). */
    public void checkThread() {
        ((AnalyticsSettings) owner).getJobQueue().checkOnWorkerThread();
    }

    /** Throws unless ensureInitialized has run. */
    public void ensureReady() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
