package unnamed;

/**
 * Builds a {@link MediaItemHolder}. The duration is in microseconds (-9223372036854775807L =
 * unset).
 */
public final class MediaItemHolderBuilder {
    public MediaClip mediaItem;
    public EffectSet effects;
    public long durationUs = -9223372036854775807L;
    /** Frames a second a still image is shown at; -1 when unset. */
    public int frameRate = -1;

    public MediaItemHolderBuilder(MediaClip mediaItem) {
        this.mediaItem = mediaItem;
        this.effects = new EffectSet(EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    public MediaItemHolderBuilder(MediaItemHolder holder) {
        this.mediaItem = holder.mediaItem;
        this.effects = holder.effects;
        this.durationUs = holder.durationUs;
    }

    /** durationUs must be positive. */
    public void setDuration(long durationUs) {
        ArgumentChecks.require(durationUs > 0L);
        this.durationUs = durationUs;
    }
}
