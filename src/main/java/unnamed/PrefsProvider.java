package unnamed;

import android.content.SharedPreferences;

/** Hands out the SharedPreferences that preference-backed values read and write. */
public class PrefsProvider {
    public final SharedPreferences preferences;
    /** Whether the app is in the background (analytics). */
    public final BooleanPreference flag;
    /** Whether measurement is on. */
    public final BooleanPreference measurementEnabled;
    /** Whether the next activity starts a new session. */
    public final BooleanPreference startNewSession;
    /** When the app was last active, in ms. */
    public final PlaybackClock lastActivityTime;
    /** How long a session lasts without activity, in ms. */
    public final PlaybackClock sessionTimeout;
    /** The current session's id (its start in seconds); 0 for none. */
    public final PlaybackClock sessionId;
    /** When the user was last engaged (a screen exposure was recorded), in ms. */
    public final PlaybackClock engagementClock;
    /** The install referrer, once known. */
    public final StringPreference referrer;
    /** The analytics hub these preferences belong to; set by the hub. */
    public Object owner;
    /** When analytics data was last reset, in ms (0 for never). */
    public final PlaybackClock lastReset;
    /** The app instance id handed out, or null when none is stored. */
    public final StringPreference storedId;
    /** The engagement time not yet reported, in ms. */
    public final PlaybackClock engagementTime;
    /** How many sessions have started. */
    public final PlaybackClock sessionCount;
    /** The event kept to log once measurement can run: its name, time (ms) and parameters. */
    public final StringPreference pendingEventName;
    public final PlaybackClock pendingEventTime;
    public final StringPreference pendingEventParams;

    public PrefsProvider(SharedPreferences preferences) {
        this.preferences = preferences;
        this.flag = new BooleanPreference(this, "app_backgrounded", false);
        this.measurementEnabled = new BooleanPreference(this, "measurement_enabled", true);
        this.startNewSession = new BooleanPreference(this, "start_new_session", true);
        this.lastActivityTime = new PlaybackClock(this, "last_pause_time", 0L);
        this.sessionTimeout = new PlaybackClock(this, "session_timeout", 1800000L);
        this.sessionId = new PlaybackClock(this, "session_id", 0L);
        this.engagementClock = new PlaybackClock(this, "last_engagement_time", 0L);
        this.referrer = new StringPreference(this, "referrer");
        this.lastReset = new PlaybackClock(this, "last_reset", 0L);
        this.storedId = new StringPreference(this, "app_instance_id");
        this.engagementTime = new PlaybackClock(this, "engagement_time", 0L);
        this.sessionCount = new PlaybackClock(this, "session_count", 0L);
        this.pendingEventName = new StringPreference(this, "pending_event_name");
        this.pendingEventTime = new PlaybackClock(this, "pending_event_time", 0L);
        this.pendingEventParams = new StringPreference(this, "pending_event_params");
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /** Stores whether measurement is switched off. */
    public void setDisabled(boolean disabled) {
        measurementEnabled.setValue(!disabled);
    }

    /** Whether more than the session timeout has passed since the last activity. */
    public boolean isSessionTimedOut(long now) {
        return now - lastActivityTime.load() > sessionTimeout.load();
    }
}
