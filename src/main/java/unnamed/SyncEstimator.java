package unnamed;

/**
 * Estimates a fixed frame rate from frame times: primary holds the current cadence; while it is
 * out of sync, secondary samples a possible new one and takes over once it syncs.
 */
public final class SyncEstimator {
    public FrameSampler primary = new FrameSampler();
    public FrameSampler secondary = new FrameSampler();
    /** Whether secondary is sampling a candidate cadence. */
    public boolean switching;
    /** The previous frame time (ns); -9223372036854775807L when none. */
    public long lastInputUs = -9223372036854775807L;
    /** Frames in a row seen while primary was not synced. */
    public int warmupCount;

    /** The estimated frame rate, or -1 when primary is not synced. */
    public final float frameRate() {
        if (!primary.isSynced() || primary.matchingCount == 0) {
            return -1.0f;
        }
        return (float) (1.0E9d / (primary.matchingDurationSumNs / (double) primary.matchingCount));
    }
}
