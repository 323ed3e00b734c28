package unnamed;

/**
 * Smooths frame presentation times: it advances by the camera timestamps' deltas, kept within
 * maxDrift of the wall clock (all in nanoseconds). lastWall 0 means no frame yet.
 */
public final class FrameClock {
    public long lastWall;
    public long _lastPtsNs;
    public long smoothed;
    /** 50 ms. */
    public long maxDrift = 50_000_000L;
}
