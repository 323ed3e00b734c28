package unnamed;

/**
 * A period handed out before its source knows the real timeline. The child period is made by
 * createPeriod once the real period id is known, at the start position or at the position a later
 * timeline moved it to (positionOverrideUs).
 */
public final class MaskingPeriod implements MediaPeriod {
    public final PlayerState id;
    public final CachedValue allocator;
    public final long startPositionUs;
    public long positionOverrideUs = TimelineWindow.TIME_UNSET;
    public MediaSourceBase source;
    public MediaPeriod childPeriod;

    public MaskingPeriod(PlayerState id, CachedValue allocator, long startPositionUs) {
        this.id = id;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
    }

    public void createPeriod(PlayerState id) {
        long positionUs = this.positionOverrideUs != TimelineWindow.TIME_UNSET ? this.positionOverrideUs : this.startPositionUs;
        MediaSourceBase source = this.source;
        source.getClass();
        this.childPeriod = source.createPeriod(id, this.allocator, positionUs);
    }
}
