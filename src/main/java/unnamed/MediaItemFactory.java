package unnamed;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.media.browse.MediaBrowser;

/** Media items as the platform media session and browser show them. */
public final class MediaItemFactory {
    private MediaItemFactory() {
    }

    /** The item's id, title and subtitle, with bitmap (may be null) as its icon and its artwork uri. */
    public static MediaDescription fromMediaItem(MediaItem item, Bitmap bitmap) {
        MediaMetadata2 metadata = item.mediaMetadata != null ? item.mediaMetadata : MediaMetadata2.EMPTY;
        MediaDescription.Builder builder = new MediaDescription.Builder()
                .setMediaId(item.mediaId)
                .setTitle(metadata.title)
                .setSubtitle(metadata.subtitle != null ? metadata.subtitle : metadata.displaySubtitle)
                .setIconBitmap(bitmap);
        if (metadata.artworkUri != null) {
            builder.setIconUri(metadata.artworkUri);
        }
        return builder.build();
    }

    /** The item as a library entry: browsable and/or playable as its metadata says. */
    public static MediaBrowser.MediaItem fromMediaItemAlt(MediaItem item, Bitmap bitmap) {
        MediaMetadata2 metadata = item.mediaMetadata != null ? item.mediaMetadata : MediaMetadata2.EMPTY;
        int flags = 0;
        if (Boolean.TRUE.equals(metadata.isBrowsable)) {
            flags |= MediaBrowser.MediaItem.FLAG_BROWSABLE;
        }
        if (Boolean.TRUE.equals(metadata.isPlayable)) {
            flags |= MediaBrowser.MediaItem.FLAG_PLAYABLE;
        }
        return new MediaBrowser.MediaItem(fromMediaItem(item, bitmap), flags);
    }

    /** A controller's library options, read with the session's class loader; null stays null. */
    public static android.os.Bundle fromBundle(android.content.Context context, android.os.Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        android.os.Bundle params = new android.os.Bundle(bundle);
        params.setClassLoader(context.getClassLoader());
        return params;
    }

    /** A queue entry for entry: its uri as id and media uri, bitmap (may be null) as its icon. */
    public static MediaDescription create(MediaEntry entry, Bitmap bitmap) {
        return new MediaDescription.Builder()
                .setMediaId(entry.uri)
                .setMediaUri(entry.uri != null ? android.net.Uri.parse(entry.uri) : null)
                .setIconBitmap(bitmap)
                .build();
    }
}
