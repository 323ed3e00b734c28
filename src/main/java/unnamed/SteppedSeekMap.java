/*
 * Seek map over parallel arrays of times and byte positions. A time is resolved by a floor search
 * on timesUs, and the position at the same index is used. getSeekPoints also returns the following
 * entry when the found time is below the target.
 */
package unnamed;

public final class SteppedSeekMap implements SeekMap3 {
    public final long[] positions;
    public final long[] timesUs;
    public final long offsetUs;
    public final long durationUs;
    public final int blockSize;

    /**
     * ignoredUs is accepted but not stored. positions and timesUs must have the same length,
     * because one index reads both.
     */
    public SteppedSeekMap(long[] positions, long[] timesUs, long offsetUs, long ignoredUs, long durationUs, int blockSize) {
        this.positions = positions;
        this.timesUs = timesUs;
        this.offsetUs = offsetUs;
        this.durationUs = durationUs;
        this.blockSize = blockSize;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public KeyPair getSeekPoints(long timeUs) {
        long[] tArray = this.positions;
        // If timesUs is {0, 1000000, 2000000} and the search gives index 1 for 1500000, the pair
        // is entries 1 and 2. An exact hit, or the last entry, returns entry 1 twice.
        int index = AtomTypeNames.searchFloorLong(this.timesUs, timeUs, true);
        long posA = tArray[index];
        long timeAtIndex = this.timesUs[index];
        TimePosition first = new TimePosition(timeAtIndex, posA);
        if (timeAtIndex < timeUs && index != tArray.length - 1) {
            long posB = tArray[index + 1];
            TimePosition second = new TimePosition(this.timesUs[index + 1], posB);
            return new KeyPair(first, second);
        }
        return new KeyPair(first, first);
    }

    @Override
    public long getPosition(long timeUs) {
        int index = AtomTypeNames.searchFloorLong(this.timesUs, timeUs, true);
        long position = this.positions[index];
        return position;
    }

    @Override
    public int getBlockSize() {
        return this.blockSize;
    }

    @Override
    public long getDataStart() {
        return this.offsetUs;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
}
