package unnamed;

/**
 * What to exclude after a load error, and for how long: type 1 the location, 2 the track.
 */
public final class FallbackChoice {
    public final long exclusionDurationMs;
    public final int type;

    public FallbackChoice(long exclusionDurationMs, int type) {
        this.exclusionDurationMs = exclusionDurationMs;
        this.type = type;
    }
}
