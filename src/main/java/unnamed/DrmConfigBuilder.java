package unnamed;

import android.net.Uri;

import java.util.UUID;

/** Collects a media item's DRM settings before they are made into a {@link DrmConfig}. */
public final class DrmConfigBuilder {
    /** The DRM scheme, or null when the item is not protected. */
    public UUID scheme;
    /** Where licenses are requested from, or null. */
    public Uri licenseUri;
}
