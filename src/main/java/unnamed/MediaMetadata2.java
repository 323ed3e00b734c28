/*
 * Holds a fixed snapshot of the metadata fields of a Packet builder, with its own copy of the
 * artwork bytes. It compares by value: two instances are equal when every field matches, with the
 * artwork compared by content.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Objects;

/** Metadata of a media item or playlist, copied from a {@link Packet} builder; fields are null when unset. */
public final class MediaMetadata2 {
    /**
     * Built from a new Packet, so each field holds whatever a fresh builder starts with.
     */
    public static final MediaMetadata2 EMPTY = new MediaMetadata2(new Packet());

    public final String title;
    public final String subtitle;
    public final String displaySubtitle;
    public final Boolean isPlayable;
    public final Boolean isBrowsable;
    public final Integer mediaType;
    public final byte[] artworkData;
    public final Uri artworkUri;

    public MediaMetadata2(Packet builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.displaySubtitle = builder.displaySubtitle;
        this.isPlayable = builder.isPlayable;
        this.isBrowsable = builder.isBrowsable;
        this.mediaType = builder.mediaType;
        // The array is cloned so that later changes to the builder's bytes don't alter this object
        // or its equals and hashCode results; a null array stays null.
        this.artworkData = builder.artworkData == null ? null : builder.artworkData.clone();
        this.artworkUri = builder.artworkUri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MediaMetadata2)) return false;
        MediaMetadata2 that = (MediaMetadata2) other;
        return Objects.equals(title, that.title) && Objects.equals(subtitle, that.subtitle)
                && Objects.equals(displaySubtitle, that.displaySubtitle)
                && Objects.equals(isPlayable, that.isPlayable) && Objects.equals(isBrowsable, that.isBrowsable)
                && Objects.equals(mediaType, that.mediaType) && Arrays.equals(artworkData, that.artworkData)
                && Objects.equals(artworkUri, that.artworkUri);
    }

    @Override
    public int hashCode() {
        // The array's Arrays.hashCode is passed instead of the array itself, so equal contents
        // give equal hashes, matching the Arrays.equals check in equals.
        return Objects.hash(title, subtitle, displaySubtitle, isPlayable, isBrowsable, mediaType,
                Arrays.hashCode(artworkData), artworkUri);
    }
}
