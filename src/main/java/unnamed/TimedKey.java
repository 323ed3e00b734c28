package unnamed;

/**
 * How to give a frame back: its source and its timestamp (µs).
 */
public final class TimedKey {
    public final EntrySource key;
    public final long timestamp;

    public TimedKey(EntrySource key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }
}
