/*
 * Holds a clip's fields as mutable values and turns them into a MediaClip. The copy constructor
 * reads an existing clip back, so that buildUpon can change some fields and build a new clip.
 */
package unnamed;

import android.net.Uri;

/**
 * Builds a {@link MediaClip}.
 */
public final class MediaClipBuilder {
    public Uri uri;
    public ClippingPropertiesBuilder clipping = new ClippingPropertiesBuilder();
    public String mimeType;
    public long imageDurationMs = -9223372036854775807L;

    public MediaClipBuilder() {
    }

    public MediaClipBuilder(MediaClip clip) {
        this.uri = clip.uri;
        // The clipping is turned back into its own builder, so edits made here go to that builder.
        this.clipping = clip.clipping.buildUpon();
        this.mimeType = clip.mimeType;
        this.imageDurationMs = clip.imageDurationMs;
    }

    /** How long a still image shows, in ms. */
    public void setDurationMs(long durationMs) {
        this.imageDurationMs = durationMs;
    }

    public MediaClip build() {
        // Each build wraps the current clipping builder in a new ClippingProperties.
        MediaClip clip = new MediaClip(uri, new ClippingProperties(clipping));
        clip.mimeType = mimeType;
        clip.imageDurationMs = imageDurationMs;
        return clip;
    }
}
