/*
 * Immutable value that pairs a label with a start and end time in milliseconds; the constructor
 * does not check their order.
 */
package unnamed;

public final class LabeledTimeRange {
    public final long endMs;
    public final String label;
    public final long startMs;

    public LabeledTimeRange(long startMs, long endMs, String label) {
        this.label = label;
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
