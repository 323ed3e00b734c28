package unnamed;

/**
 * Frame counters of the live renderer and the minimum time between two rendered frames.
 */
public final class FrameStats {
    public long frameIntervalNanos;
    public long totalFrames;
    public long renderedFrames;
    public long droppedFrames;
}
