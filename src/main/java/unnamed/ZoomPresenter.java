package unnamed;

/**
 * The program of a speed-change effect: frames pass through unchanged and only their times are
 * rescaled by the shared ZoomState.
 */
public final class ZoomPresenter implements EffectShaderProgram {
    public final ZoomState state;
    /** The output time of the last frame, or TIME_UNSET after a flush. */
    private long lastOutputTimeUs = -9223372036854775807L;

    public ZoomPresenter(ZoomState state) {
        this.state = state;
    }

    /** The output time of a frame with this input time. */
    public final long outputTime(long inputTimeUs) {
        long out = this.state.scaleTime(inputTimeUs);
        this.lastOutputTimeUs = out;
        return out;
    }

    public final long getLastOutputTimeUs() {
        return this.lastOutputTimeUs;
    }

    @Override
    public final void flush() {
        this.lastOutputTimeUs = -9223372036854775807L;
    }

    @Override
    public final void release() {
    }
}
