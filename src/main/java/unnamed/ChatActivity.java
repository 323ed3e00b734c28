package unnamed;

import android.content.Context;

/**
 * The chat's media session holder: the session once it has been set up. In its analytics role it
 * is the hub the analytics parts hang off (logs, prefs, config, consent, uploads).
 */
public class ChatActivity {
    /** The session; null until it is set up. */
    public Session instance;

    /** Analytics role: the app context. */
    public Context context;
    public AnalyticsLoggers analytics;
    public PrefsProvider prefs;
    public AppConfig config;
    public ConsentController consent;
    public ReleaseInfo releaseInfo;
    public UploadScheduler uploader;
    public ClockSource clock = ClockSource.instance;
    public Session session;
    private JobQueue jobQueue;

    /** Throws when a value that must be set up first is still null. */
    public static void checkInitialized(Object value) {
        if (value == null) {
            throw new IllegalStateException("lateinit property instance has not been initialized");
        }
    }

    /** The queue of jobs for the measurement service, made on first use. */
    public synchronized JobQueue getJobQueue() {
        if (jobQueue == null) {
            jobQueue = new JobQueue(this);
        }
        return jobQueue;
    }

    /** Throws when an analytics part is not set up yet. */
    public static void requireInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireNonNull(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireConsent(Object consent) {
        if (consent == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireUploader(Object uploader) {
        if (uploader == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
