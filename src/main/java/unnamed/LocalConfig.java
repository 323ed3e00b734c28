package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Where a media item is loaded from: its uri and MIME type (null to infer it), DRM and ads
 * settings, the stream keys to play, the cache key, its side-loaded subtitles and how long an
 * image item shows (C.TIME_UNSET when not an image).
 */
public final class LocalConfig {
    public final Uri uri;
    public final String mimeType;
    public final DrmConfig drmConfiguration;
    public final Object adsConfiguration;
    public final List streamKeys;
    public final String customCacheKey;
    public final ImmutableList2 subtitleConfigurations;
    public final long imageDurationMs;

    public LocalConfig(Uri uri, String mimeType, DrmConfig drmConfiguration, Object adsConfiguration, List streamKeys,
            String customCacheKey, ImmutableList2 subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.adsConfiguration = adsConfiguration;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }
}
