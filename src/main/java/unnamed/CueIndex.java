package unnamed;

/**
 * The cues of one track as parallel arrays, in ascending time order: for cue i its chunk size,
 * byte position, duration and start time.
 */
public final class CueIndex {
    public final int length;
    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;
    public final long[] timesUs;

    public CueIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        this.length = sizes.length;
    }

    /** The index of the last cue starting at or before timeUs; 0 when timeUs is before them all. */
    public int getChunkIndex(long timeUs) {
        int low = 0;
        int high = length - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (timesUs[mid] <= timeUs) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return Math.max(found, 0);
    }

    /**
     * The cue at or before timeUs, and the cue after it when timeUs falls between the two; the
     * same cue twice when it starts exactly at timeUs or is the last one.
     */
    public KeyPair getSeekPoints(long timeUs) {
        int index = getChunkIndex(timeUs);
        TimePosition point = new TimePosition(timesUs[index], offsets[index]);
        if (point.timeUs >= timeUs || index == length - 1) {
            return new KeyPair(point, point);
        }
        TimePosition next = new TimePosition(timesUs[index + 1], offsets[index + 1]);
        return new KeyPair(point, next);
    }
}
