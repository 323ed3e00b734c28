/*
 * A seek map built from parallel arrays of times and positions. getSeekPoints returns the entry at
 * or before a time together with the next entry. When the first time is above 0, the constructor
 * inserts a (0, 0) entry so that seeks before the first real entry still land on a point.
 */
package unnamed;

import androidx.media3.common.util.LongArray;

public final class InterpolatedSeekMap implements SeekMap3 {
    public final LongArray offsets;
    /**
     * Not final, so the reported duration can change after construction.
     */
    public long durationUs;
    public final LongArray timesUs;

    public InterpolatedSeekMap(long durationUs, long[] offsets, long[] timesUs) {
        // The two arrays must be the same length, because entries are paired by index.
        ArgumentChecks.checkArgument(offsets.length == timesUs.length);
        int length = timesUs.length;
        // Both lists get one extra slot, and (0, 0) is added before the given entries.
        if (length > 0 && timesUs[0] > 0) {
            this.offsets = new LongArray(length + 1);
            this.timesUs = new LongArray(length + 1);
            this.offsets.add(0L);
            this.timesUs.add(0L);
        } else {
            this.offsets = new LongArray(length);
            this.timesUs = new LongArray(length);
        }
        this.offsets.addAll(offsets);
        this.timesUs.addAll(timesUs);
        this.durationUs = durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return this.timesUs.size() > 0;
    }

    @Override
    public final KeyPair getSeekPoints(long timeUs) {
        // With no entries (isSeekable is false), both points are TimePosition.ZERO.
        if (this.timesUs.size() == 0) {
            TimePosition timePosition = TimePosition.ZERO;
            return new KeyPair(timePosition, timePosition);
        }
        int index = AtomTypeNames.floorIndex(this.timesUs, timeUs);
        long foundTimeUs = this.timesUs.get(index);
        TimePosition found = new TimePosition(foundTimeUs, this.offsets.get(index));
        // On an exact time match or at the last entry, both points are the same entry. For
        // example, if times are 0, 1000 and 2000 and floorIndex gives 1 for 1500, the pair is
        // (1000, 2000).
        if (foundTimeUs == timeUs || index == this.timesUs.size() - 1) {
            return new KeyPair(found, found);
        }
        return new KeyPair(found, new TimePosition(this.timesUs.get(index + 1), this.offsets.get(index + 1)));
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
