/*
 * Seek map that is always seekable and answers each seek with a single position. The requested
 * time goes through source.convert, then SearchState computes a position from that result and the
 * stored end, step, offset and duration fields. The same TimePosition, pairing the requested time
 * with that position, is returned as both halves of the KeyPair.
 */
package unnamed;

/** Seek map that converts the requested time and searches between fixed bounds. */
public final class SeekMap implements SeekMap2 {
    public final TimeConverter source;
    public final long startUs;
    public final long endUs;
    public final long stepUs;
    public final long offsetUs;
    public final long durationUs;

    public SeekMap(TimeConverter source, long startUs, long endUs, long stepUs, long offsetUs, long durationUs) {
        this.source = source;
        this.startUs = startUs;
        this.endUs = endUs;
        this.stepUs = stepUs;
        this.offsetUs = offsetUs;
        this.durationUs = durationUs;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final KeyPair getSeekPoints(long timeUs) {
        long sampleIndex = source.convert(timeUs);
        long positionUs = SearchState.calculateNextSearchPosition(sampleIndex, 0L, endUs, stepUs, offsetUs, durationUs);
        TimePosition both = new TimePosition(timeUs, positionUs);
        return new KeyPair(both, both);
    }

    @Override
    public final long getDurationUs() {
        return startUs;
    }
}
