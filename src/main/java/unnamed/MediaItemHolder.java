package unnamed;

/**
 * A media clip as it is edited: the clip, its effects and its duration in microseconds.
 */
public final class MediaItemHolder {
    public final MediaClip mediaItem;
    public final EffectSet effects;
    public final long durationUs;

    public MediaItemHolder(MediaItemHolderBuilder builder) {
        this.mediaItem = builder.mediaItem;
        this.effects = builder.effects;
        this.durationUs = builder.durationUs;
    }

    public MediaItemHolderBuilder buildUpon() {
        return new MediaItemHolderBuilder(this);
    }
}
