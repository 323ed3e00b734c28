package unnamed;

/**
 * A clock reading in milliseconds (Uploader's wall and monotonic clocks), and time helpers for
 * speed-changed media.
 */
public interface Clock {
    /** The current reading in milliseconds. */
    long now();

    /**
     * The duration timeUs of input takes once played at the mapper's speeds: each stretch between
     * speed changes (mapTimestamp gives the next change, or C.TIME_UNSET for none) is divided by
     * its speed.
     */
    static long adjustTime(TimeMapper mapper, long timeUs) {
        double out = 0;
        long t = 0;
        while (t < timeUs) {
            long next = mapper.mapTimestamp(t);
            long end = next == -9223372036854775807L || next <= t ? timeUs : Math.min(next, timeUs);
            out += (end - t) / (double) mapper.getScaleAt(t);
            t = end;
        }
        return Math.round(out);
    }
}
