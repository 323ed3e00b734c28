/*
 * Immutable pairing of a Snapshot with start and end times; the constructor does not check their
 * order.
 */
package unnamed;

public final class TimeWindow {
    public final Snapshot item;
    public final long startTime;
    public final long endTime;

    public TimeWindow(Snapshot item, long startTime, long endTime) {
        this.item = item;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
