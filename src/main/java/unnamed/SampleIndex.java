/*
 * Immutable table of samples stored as parallel arrays of offsets, sizes, flags and timestamps.
 * Its lookups find the sample at or before, or at or after, a given time. When the timestamps are
 * already in order, the lookups delegate to AtomTypeNames. Otherwise they binary-search
 * sortedIndices, which lists sample indexes in timestamp order, and return the original sample
 * index.
 */
package unnamed;

public final class SampleIndex {

    public final int count;
    public final int maximumSize;
    public final SampleFormat format;

    public final int[] sizes;
    public final long[] offsets;
    public final int[] flags;
    public final long[] timestampsUs;
    public final long durationUs;

    public final int[] sortedIndices;
    public final boolean timestampsSorted;

    public SampleIndex(SampleFormat format, long[] offsets, int[] sizes, int maximumSize, long[] timestampsUs, int[] flags,
                       int[] sortedIndices, boolean timestampsSorted, long durationUs, int count) {
        // The four per-sample arrays must have equal lengths; count is stored as given and is not
        // checked against them.
        Assertions.checkArgument(sizes.length == timestampsUs.length);
        Assertions.checkArgument(offsets.length == timestampsUs.length);
        Assertions.checkArgument(flags.length == timestampsUs.length);
        this.format = format;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timestampsUs = timestampsUs;
        this.flags = flags;
        this.sortedIndices = sortedIndices;
        this.timestampsSorted = timestampsSorted;
        this.durationUs = durationUs;
        this.count = count;
        // The last sample's flags gain bit 0x20000000, written into the caller's array in place;
        // an empty flags array is left untouched.
        if (flags.length > 0) {
            flags[flags.length - 1] |= 0x20000000;
        }
    }

    public int findFloorIndex(long timeUs) {
        if (timestampsSorted) {
            return AtomTypeNames.findFloor(timestampsUs, timeUs, false);
        }
        // Binary search over sortedIndices for the last position whose timestamp is <= timeUs; -1
        // is returned when every sample is later.
        int i = 0;
        int floorIndex = -1;
        int i2 = sortedIndices.length - 1;
        while (i <= i2) {
            int middleIndex = i + (i2 - i) / 2;
            int middleSampleIndex = sortedIndices[middleIndex];
            long sampleTimeUs = timestampsUs[middleSampleIndex];
            if (sampleTimeUs <= timeUs) {
                floorIndex = middleIndex;
                i = middleIndex + 1;
            } else {
                i2 = middleIndex - 1;
            }
        }
        if (floorIndex == -1) {
            return -1;
        }
        int floorSampleIndex = sortedIndices[floorIndex];
        long floorSampleTimeUs = timestampsUs[floorSampleIndex];
        // On an exact match it steps back over equal timestamps, e.g. times 10, 20, 20, 30 with
        // timeUs 20 end at position 1, not 2. With no exact match (timeUs 25) the last tie,
        // position 2, is kept.
        if (floorSampleTimeUs == timeUs) {
            while (floorIndex > 0) {
                int previousSampleIndex = sortedIndices[floorIndex - 1];
                long previousSampleTimeUs = timestampsUs[previousSampleIndex];
                if (previousSampleTimeUs != floorSampleTimeUs) {
                    break;
                }
                floorIndex--;
            }
        }
        return sortedIndices[floorIndex];
    }

    /**
     * Mirror of findFloorIndex: it finds the first position with timestamp >= timeUs, or -1 when
     * all samples are earlier. On an exact match it steps forward to the last tie, e.g. times 10,
     * 20, 20, 30 with timeUs 20 give position 2.
     */
    public int findCeilIndex(long timeUs) {
        if (timestampsSorted) {
            return AtomTypeNames.findCeil(timestampsUs, timeUs, true);
        }
        int i = 0;
        int ceilIndex = -1;
        int i2 = sortedIndices.length - 1;
        while (i <= i2) {
            int middleIndex = i + (i2 - i) / 2;
            int middleSampleIndex = sortedIndices[middleIndex];
            long sampleTimeUs = timestampsUs[middleSampleIndex];
            if (sampleTimeUs >= timeUs) {
                ceilIndex = middleIndex;
                i2 = middleIndex - 1;
            } else {
                i = middleIndex + 1;
            }
        }
        if (ceilIndex == -1) {
            return -1;
        }
        int ceilSampleIndex = sortedIndices[ceilIndex];
        long ceilSampleTimeUs = timestampsUs[ceilSampleIndex];
        if (ceilSampleTimeUs == timeUs) {
            while (ceilIndex < sortedIndices.length - 1) {
                int nextSampleIndex = sortedIndices[ceilIndex + 1];
                long nextSampleTimeUs = timestampsUs[nextSampleIndex];
                if (nextSampleTimeUs != ceilSampleTimeUs) {
                    break;
                }
                ceilIndex++;
            }
        }
        return sortedIndices[ceilIndex];
    }
}
