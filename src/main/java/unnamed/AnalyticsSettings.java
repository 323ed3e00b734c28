package unnamed;

import android.content.Context;

/**
 * The analytics hub's shared part (ChatActivity is the hub): the parts the analytics code hangs
 * off (log, prefs, config, consent, engagement tracker, event recorder, job queue), whether
 * measurement is on, and the checks callers run before they use a part.
 */
public abstract class AnalyticsSettings {
    /** The app context. */
    public Context context;
    public AnalyticsLoggers logger;
    public PrefsProvider prefs;
    public AppConfig config;
    public ConsentController consent;
    public ClockSource clock = ClockSource.instance;
    /** The screen engagement tracker. */
    public ChatPlaybackFragment tracker;
    /** The screen tracker: which screen events are logged on. */
    public HolderFragment tracer;
    /** Records the session's events and user properties. */
    public EventRecorder recorder;
    private JobQueue jobQueue;
    private ExpiredSessionHandler sessionHandler;

    /** The queue of jobs for the measurement service, made on first use. */
    public synchronized JobQueue getJobQueue() {
        if (jobQueue == null) {
            jobQueue = new JobQueue(this);
        }
        return jobQueue;
    }

    /** What happens when a session times out, made on first use. */
    public synchronized ExpiredSessionHandler sessionHandler() {
        if (sessionHandler == null) {
            sessionHandler = new ExpiredSessionHandler(this);
        }
        return sessionHandler;
    }

    /** The app's default for data collection, or null when none is set. */
    public Boolean defaultDataCollection;

    /** Whether data is collected: measurement is on and the default, when set, allows it. */
    public boolean isDataCollectionEnabled() {
        return isEnabled() && (defaultDataCollection == null || defaultDataCollection);
    }

    /** Whether measurement is on: the stored setting, on until it is switched off. */
    public boolean isEnabled() {
        checkPrefs(prefs);
        return prefs.measurementEnabled.getValue();
    }

    /** The events and user properties recorded on this device (the recorder). */
    public EventRecorder localStore() {
        checkRecorder(recorder);
        return recorder;
    }

    /** The consent status of the hub's measurement (the consent controller). */
    public ConsentController status() {
        requireConsent(consent);
        return consent;
    }

    /** The record of the calls made to the measurement service (the job queue). */
    public JobQueue storage() {
        return getJobQueue();
    }

    /** The app's package name and version code. */
    public AppMetadata appMetadata() {
        requireInitialized(context);
        return new AppMetadata(context);
    }

    /** Whether the hub's parts are set up: context, prefs and log. */
    public boolean isReady() {
        return context != null && prefs != null && logger != null;
    }

    /** Throws when an analytics part is not set up yet. */
    public static void requireInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireNonNull(Object part) {
        requireInitialized(part);
    }

    public static void requireConsent(Object consent) {
        requireInitialized(consent);
    }

    public static void requireUploader(Object uploader) {
        requireInitialized(uploader);
    }

    public static void checkInitialized(Object part) {
        requireInitialized(part);
    }

    public static void checkState(Object prefs) {
        requireInitialized(prefs);
    }

    public static void checkPrefs(Object prefs) {
        requireInitialized(prefs);
    }

    public static void checkLogger(Object logger) {
        requireInitialized(logger);
    }

    public static void checkRecorder(Object recorder) {
        requireInitialized(recorder);
    }

    public static void verifyInitialized(Object part) {
        requireInitialized(part);
    }

    public static void verifyLogger(Object logger) {
        requireInitialized(logger);
    }

    /** Throws when a part is missing, or is a component that has not been prepared yet. */
    public static void checkComponent(Object part) {
        requireInitialized(part);
        if (part instanceof BaseFragment) {
            verifyActive((BaseFragment) part);
        }
    }

    /** Throws when a component is missing or has not been prepared yet. */
    public static void verifyActive(BaseFragment component) {
        requireInitialized(component);
        if (!component.isPrepared()) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }
}
