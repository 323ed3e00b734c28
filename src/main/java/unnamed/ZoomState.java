package unnamed;

/**
 * The constant playback speed of a speed-change effect, shared by every program the effect makes.
 * Input time t is shown at t / speed.
 */
public final class ZoomState {
    public final float speed;

    public ZoomState(float speed) {
        this.speed = speed;
    }

    /** The output time of an input time (also the duration a stretch of input takes). */
    public final long scaleTime(long inputTimeUs) {
        if (this.speed == 1.0f) {
            return inputTimeUs;
        }
        return (long) (inputTimeUs / (double) this.speed);
    }
}
