package unnamed;

/**
 * Keeps the id of the playback session being played (read under this object's lock) and the
 * reporter told about session changes.
 */
public final class SessionIdGenerator {
    public PlaybackMetricsReporter listener;
    /** The active session's id; null while none is active. */
    public String activeSessionId;
}
