/*
 * Mutable counters and first and last timestamps for one TrackFormat, with a buffer size fixed
 * when built; the other fields start at zero.
 */
package unnamed;

public final class TimingRecord {
    public long firstTimestamp;
    public long lastTimestamp;
    public final int bufferSize;
    public int count;
    public final TrackFormat source;
    public long totalDuration;

    public TimingRecord(int i, TrackFormat request2) {
        this.source = request2;
        this.bufferSize = i;
    }
}
