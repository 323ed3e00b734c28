package unnamed;

/** Maps a playback time to the stream positions a seek can start from. */
public interface SeekMap2 {
    /** Whether seeking is possible. */
    boolean isSeekable();

    /** The stream's duration in microseconds, or Long.MIN_VALUE + 1 when unknown. */
    long getDurationUs();

    /** The seek points nearest before and after timeUs. */
    KeyPair getSeekPoints(long timeUs);
}
