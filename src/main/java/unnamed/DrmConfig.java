package unnamed;

import android.net.Uri;

import java.util.UUID;

/** A media item's DRM settings: its scheme and where its licenses come from. */
public final class DrmConfig {
    public final UUID scheme;
    public final Uri licenseUri;

    public DrmConfig(DrmConfigBuilder builder) {
        // A license server only makes sense for a known scheme.
        Assertions.checkState(builder.licenseUri == null || builder.scheme != null);
        this.scheme = builder.scheme;
        this.licenseUri = builder.licenseUri;
    }
}
