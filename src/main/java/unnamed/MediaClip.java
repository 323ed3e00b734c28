package unnamed;

import android.net.Uri;

/**
 * One piece of media to edit: where it is and which part of it is used.
 */
public final class MediaClip {
    public final Uri uri;
    public final ClippingProperties clipping;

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
