/*
 * Drops frames that arrive faster than frameIntervalNanos (33,333,333 ns, about 30 fps) while
 * enabled, by tracking a running expected timestamp.
 */
package unnamed;

public final class FrameRateThrottle {
    public long frameIntervalNanos = 33333333L;
    public long lastTimestamp = 0L;
    public boolean enabled = false;

    public final boolean shouldDrop(long timestamp) {
        if (!this.enabled) {
            return false;
        }
        // The first frame only seeds the running timestamp and always passes.
        if (this.lastTimestamp == 0L) {
            this.lastTimestamp = timestamp;
            return false;
        }
        // Frames are dropped under three quarters of an interval: 33,333,333 - 8,333,333 =
        // 25,000,000 ns after lastTimestamp.
        if (timestamp - this.lastTimestamp < this.frameIntervalNanos - this.frameIntervalNanos / 4L) {
            return true;
        }
        // The timestamp advances by exactly one interval rather than jumping to the frame's time,
        // so the cadence stays fixed despite jitter.
        this.lastTimestamp += this.frameIntervalNanos;
        // resynchronise when the stream has fallen more than one interval behind
        if (timestamp - this.lastTimestamp > this.frameIntervalNanos) {
            this.lastTimestamp = timestamp;
        }
        return false;
    }
}
