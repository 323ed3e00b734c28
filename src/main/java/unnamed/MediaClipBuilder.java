package unnamed;

import android.net.Uri;

/**
 * Builds a {@link MediaClip}.
 */
public final class MediaClipBuilder {
    public Uri uri;
    public ClippingPropertiesBuilder clipping = new ClippingPropertiesBuilder();

    public MediaClipBuilder() {
    }

    public MediaClipBuilder(MediaClip clip) {
        this.uri = clip.uri;
        this.clipping = clip.clipping.buildUpon();
    }

    public MediaClip build() {
        return new MediaClip(uri, new ClippingProperties(clipping));
    }
}
