package unnamed;

/** A stream that can't be sought: every seek goes to its start. */
public class UnseekableSeekMap implements SeekMap2 {
    public final long durationUs;
    /** Where a seek lands; 0 for the stream start. */
    public final long startPosition;

    public UnseekableSeekMap(long durationUs) {
        this(durationUs, 0L);
    }

    /** A lossless audio stream's map: its whole duration, every seek landing on its first frame. */
    public UnseekableSeekMap(StreamMetadata metadata, long firstFrameOffset, int kind) {
        this(metadata.getDurationUs(), firstFrameOffset);
    }

    public UnseekableSeekMap(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startPosition = startPosition;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public KeyPair getSeekPoints(long timeUs) {
        TimePosition start = new TimePosition(0L, startPosition);
        return new KeyPair(start, start);
    }
}
