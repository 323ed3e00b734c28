package unnamed;

/**
 * The state of one binary search for a seek position: the target, the current floor and ceiling
 * (as times and byte positions) and the byte position to probe next.
 */
public final class SearchState {
    public final long seekTimeUs;
    public final long targetTime;
    public long floorTime;
    public long ceilingTime;
    public long floorPosition;
    public long ceilingPosition;
    /** Bytes to step back from an estimate so the probe lands before the target frame. */
    public long bytesPerStep;
    public long nextSearchPosition;

    public SearchState(long seekTimeUs, long targetTime, long floorTime, long ceilingTime,
            long floorPosition, long ceilingPosition) {
        this.seekTimeUs = seekTimeUs;
        this.targetTime = targetTime;
        this.floorTime = floorTime;
        this.ceilingTime = ceilingTime;
        this.floorPosition = floorPosition;
        this.ceilingPosition = ceilingPosition;
        this.nextSearchPosition = calculateNextSearchPosition(targetTime, floorTime, ceilingTime,
                floorPosition, ceilingPosition, bytesPerStep);
    }

    /**
     * Estimates the byte position of targetTime by linear interpolation between floor and ceiling,
     * then steps back by bytesPerStep and 5% of the distance, staying within [floor, ceiling - 1].
     * With no room left between the bounds the floor position is returned.
     */
    public static long calculateNextSearchPosition(long targetTime, long floorTime, long ceilingTime,
            long floorPosition, long ceilingPosition, long bytesPerStep) {
        if (floorPosition + 1 >= ceilingPosition || floorTime + 1 >= ceilingTime) {
            return floorPosition;
        }
        long timeToSkip = targetTime - floorTime;
        float bytesPerTimeUnit = (float) (ceilingPosition - floorPosition) / (ceilingTime - floorTime);
        long bytesToSkip = (long) (timeToSkip * bytesPerTimeUnit);
        long confidenceInterval = bytesToSkip / 20;
        long estimate = floorPosition + bytesToSkip - bytesPerStep - confidenceInterval;
        return Math.max(floorPosition, Math.min(estimate, ceilingPosition - 1));
    }
}
