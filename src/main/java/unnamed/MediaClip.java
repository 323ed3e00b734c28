package unnamed;

import android.net.Uri;

/**
 * One piece of media to edit: where it is and which part of it is used.
 */
public final class MediaClip {
    public final Uri uri;
    public final ClippingProperties clipping;
    /** The media's MIME type when the builder set one (e.g. "image/png"), else null. */
    public String mimeType;
    /** How long a still image shows, in ms; -9223372036854775807L (unset) for other media. */
    public long imageDurationMs = -9223372036854775807L;

    public MediaClip(Uri uri, ClippingProperties clipping) {
        this.uri = uri;
        this.clipping = clipping;
    }

    /** A clip of the whole media at uri. */
    public static MediaClip fromUri(Uri uri) {
        MediaClipBuilder builder = new MediaClipBuilder();
        builder.uri = uri;
        return builder.build();
    }

    public MediaClipBuilder buildUpon() {
        return new MediaClipBuilder(this);
    }
}
