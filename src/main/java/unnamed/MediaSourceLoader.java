package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import android.net.Uri;

/**
 * A media loader. loadArtwork is built only from loadBytes and loadUri, so implementers need only
 * those two.
 */
public interface MediaSourceLoader {
    boolean canLoad(String type);

    /**
     * Loads from the given {@link Uri}.
     */
    ListenableFuture loadUri(Uri uri);

    /**
     * Loads from the given bytes.
     */
    ListenableFuture loadBytes(byte[] data);

    /**
     * Loads the artwork of the given metadata: from its embedded bytes if present, otherwise from
     * its artwork URI, or returns null if it has neither.
     */
    default ListenableFuture loadArtwork(MediaMetadata2 mediaMetadata) {
        byte[] artworkData = mediaMetadata.artworkData;
        if (artworkData != null) {
            return loadBytes(artworkData);
        }
        Uri artworkUri = mediaMetadata.artworkUri;
        if (artworkUri != null) {
            return loadUri(artworkUri);
        }
        return null;
    }
}
