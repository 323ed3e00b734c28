package unnamed;

/** TimeMapper that always reports the same playback speed. */
public final class ConstantSpeedProvider implements TimeMapper {
    public final float speed;

    public ConstantSpeedProvider(float speed) {
        this.speed = speed;
    }

    // The speed never changes, so there is no next change point.
    @Override
    public final long mapTimestamp(long inputTimeUs) {
        return -9223372036854775807L;
    }

    @Override
    public final float getScaleAt(long inputTimeUs) {
        return this.speed;
    }
}
