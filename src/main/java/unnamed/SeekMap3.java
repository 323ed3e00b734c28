package unnamed;

/**
 * Maps a playback time to byte positions in a stream. Every map answers whether it can seek, its
 * duration and the seek points for a time; the other members belong to particular kinds of map.
 */
public interface SeekMap3 {

    boolean isSeekable();

    long getDurationUs();

    /** The seek points at or around timeUs; both are the same point when one is exact. */
    KeyPair getSeekPoints(long timeUs);

    /** Byte position for a time; maps with a table of positions answer it. */
    default long getPosition(long timeUs) {
        throw new UnsupportedOperationException();
    }

    /** Time at a byte position; maps that interpolate answer it. */
    default long getPositionTimeUs(long position) {
        throw new UnsupportedOperationException();
    }

    default int getBlockSize() {
        throw new UnsupportedOperationException();
    }

    default long getDataStart() {
        throw new UnsupportedOperationException();
    }

    default long getStartOffset() {
        throw new UnsupportedOperationException();
    }

    default int getPriority() {
        throw new UnsupportedOperationException();
    }
}
