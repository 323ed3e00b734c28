package unnamed;

public final class InterpolatedSeekMap implements PositionLookup {
    public final iu offsets;
    public long durationUs;
    public final iu timesUs;

    /**
     * offsets and timesUs must have equal lengths. When the first time is above 0, a (0, 0) point
     * is prepended so early seeks still find a point. For example, times {500, 900} become {0,
     * 500, 900} and the offsets get a leading 0.
     */
    public InterpolatedSeekMap(long durationUs, long[] offsets, long[] timesUs) {
        ArgumentChecks.checkArgument(offsets.length == timesUs.length);
        int length = timesUs.length;
        if (length > 0 && timesUs[0] > 0) {
            this.offsets = new iu(length + 1, 8);
            this.timesUs = new iu(length + 1, 8);
            this.offsets.c(0L);
            this.timesUs.c(0L);
        } else {
            this.offsets = new iu(length, 8);
            this.timesUs = new iu(length, 8);
        }
        this.offsets.d(offsets);
        this.timesUs.d(timesUs);
        this.durationUs = durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return this.timesUs.Y > 0;
    }

    @Override
    public final hj4 getSeekPoints(long timeUs) {
        // With no points, both ends of the pair are TimePosition.ZERO.
        if (this.timesUs.Y == 0) {
            TimePosition timePosition = TimePosition.ZERO;
            return new hj4(timePosition, timePosition);
        }
        int index = AtomTypeNames.floorIndex(this.timesUs, timeUs);
        long foundTimeUs = this.timesUs.j(index);
        TimePosition found = new TimePosition(foundTimeUs, this.offsets.j(index));
        // On an exact time match or at the last point, both ends are the same point. Otherwise the
        // point at index is paired with the next one.
        if (foundTimeUs == timeUs || index == this.timesUs.Y - 1) {
            return new hj4(found, found);
        }
        return new hj4(found, new TimePosition(this.timesUs.j(index + 1), this.offsets.j(index + 1)));
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
