package unnamed;

/** Builds a {@link PlaybackSegment}; times unset are C.TIME_UNSET and an unset speed is -Float.MAX_VALUE. */
public final class SegmentBuilder {
    public long startUs = -9223372036854775807L;
    public float speed = -Float.MAX_VALUE;
    public long endUs = -9223372036854775807L;

    public PlaybackSegment build() {
        return new PlaybackSegment(this);
    }
}
