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
    /** The export leaves out the item's audio, or its video. */
    public boolean removeAudio;
    public boolean removeVideo;

    public MediaItemHolderBuilder(MediaClip mediaItem) {
        this.mediaItem = mediaItem;
        this.effects = new EffectSet(EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    /** From a player media item: its uri, MIME type and clipping (ms). */
    public MediaItemHolderBuilder(androidx.media3.common.MediaItem item) {
        ClippingPropertiesBuilder clipping = new ClippingPropertiesBuilder();
        clipping.start = item.clippingConfiguration.startPositionMs;
        clipping.setEnd(item.clippingConfiguration.endPositionMs);
        androidx.media3.common.MediaItem.LocalConfiguration local = item.localConfiguration;
        this.mediaItem = new MediaClip(local != null ? local.uri : android.net.Uri.EMPTY, new ClippingProperties(clipping));
        this.mediaItem.mimeType = local != null ? local.mimeType : null;
        this.effects = new EffectSet(EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    public MediaItemHolderBuilder(MediaItemHolder holder) {
        this.mediaItem = holder.mediaItem;
        this.effects = holder.effects;
        this.durationUs = holder.durationUs;
        this.removeAudio = holder.removeAudio;
        this.removeVideo = holder.removeVideo;
    }

    /** durationUs must be positive. */
    public void setDuration(long durationUs) {
        ArgumentChecks.require(durationUs > 0L);
        this.durationUs = durationUs;
    }
}
