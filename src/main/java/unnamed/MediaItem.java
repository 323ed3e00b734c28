package unnamed;

/**
 * One piece of media the player or a media library hands around: its id, the part of it that
 * plays, where it is loaded from (null for an entry that is only listed), how it plays when live,
 * what it is about, and the request it answers.
 */
public final class MediaItem {
    public final String mediaId;
    public final ClippingProperties clippingProperties;
    /** Where the media is loaded from; null for an entry that is only listed. */
    public final Object localConfiguration;
    public final LiveConfig liveConfiguration;
    public final MediaMetadata2 mediaMetadata;
    public final Object requestMetadata;

    public MediaItem(String mediaId, ClippingProperties clippingProperties, Object localConfiguration,
            LiveConfig liveConfiguration, MediaMetadata2 mediaMetadata, Object requestMetadata) {
        this.mediaId = mediaId;
        this.clippingProperties = clippingProperties;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }
}
