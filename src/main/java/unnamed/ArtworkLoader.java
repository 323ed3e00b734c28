package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Loads the artwork of a media item for its notification.
 */
public interface ArtworkLoader {
    /** The artwork bitmap of the metadata, or null when it has none. */
    ListenableFuture load(MediaMetadata2 metadata);
}
