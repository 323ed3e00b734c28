package unnamed;

/** Maps a playback time to the stream positions a seek can start from. */
public interface SeekMap2 {
    /** Whether seeking is possible (implementers name it isSeekable or hasCues; each leads to the other). */
    default boolean isSeekable() {
        return hasCues();
    }

    default boolean hasCues() {
        return isSeekable();
    }

    /** The stream's duration in microseconds, or Long.MIN_VALUE + 1 when unknown. */
    long getDurationUs();

    /** The seek points nearest before and after timeUs. */
    KeyPair getSeekPoints(long timeUs);
}
