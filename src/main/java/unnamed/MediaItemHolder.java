package unnamed;

/**
 * A media clip as it is edited: the clip, its effects and its duration in microseconds.
 */
public final class MediaItemHolder {
    public final MediaClip mediaItem;
    public final EffectSet effects;
    public final long durationUs;
    /** The export leaves out the item's audio, or its video. */
    public final boolean removeAudio;
    public final boolean removeVideo;

    public MediaItemHolder(MediaItemHolderBuilder builder) {
        this.mediaItem = builder.mediaItem;
        this.effects = builder.effects;
        this.durationUs = builder.durationUs;
        this.removeAudio = builder.removeAudio;
        this.removeVideo = builder.removeVideo;
    }

    public MediaItemHolderBuilder buildUpon() {
        return new MediaItemHolderBuilder(this);
    }
}
