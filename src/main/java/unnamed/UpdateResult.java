package unnamed;

/**
 * A player's playback state at one moment: its timeline, the playing period, the position a
 * discontinuity started at (position) and the current position (lastPosition), in microseconds.
 */
public final class UpdateResult {
    public final Timeline timeline;
    public final PlayerState mediaPeriodId;
    public final long position;
    public final long lastPosition;

    public UpdateResult(Timeline timeline, PlayerState mediaPeriodId, long position, long lastPosition) {
        this.timeline = timeline;
        this.mediaPeriodId = mediaPeriodId;
        this.position = position;
        this.lastPosition = lastPosition;
    }
}
