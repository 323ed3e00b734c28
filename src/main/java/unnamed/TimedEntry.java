package unnamed;

/**
 * A rendered frame and its timestamp (µs).
 */
public final class TimedEntry {
    public final Entry entry;
    public final long time;

    public TimedEntry(Entry entry, long time) {
        this.entry = entry;
        this.time = time;
    }

    /** Orders frames with equal timestamps by their texture id. */
    public int tieBreak(TimedEntry other) {
        return Integer.compare(this.entry.key, other.entry.key);
    }
}
