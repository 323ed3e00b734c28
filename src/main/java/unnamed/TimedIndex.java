/*
 * Immutable pair of a time and a sequence number; the constructor takes the time first.
 */
package unnamed;

public final class TimedIndex {
    public final int sequence;
    public final long timeUs;

    public TimedIndex(final long timeUs, final int sequence) {
        this.sequence = sequence;
        this.timeUs = timeUs;
    }
}
