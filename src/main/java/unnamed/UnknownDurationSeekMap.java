/*
 * Seek map that reports itself as seekable with a fixed negative duration constant. It maps any
 * requested time to a single seek point at that time and position 0.
 */
package unnamed;

public final class UnknownDurationSeekMap implements SeekMap2 {
    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return -9223372036854775807L;
    }

    @Override
    public final KeyPair getSeekPoints(long timeUs) {
        TimePosition startPos = new TimePosition(timeUs, 0L);
        return new KeyPair(startPos, startPos);
    }
}
