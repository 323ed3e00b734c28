/*
 * Prepares a track format for the base rewriter: forcedTarget, when set, replaces the request's
 * scheme data before the map lookup. A new format is built only if the scheme or the metadata
 * actually changed.
 */
package unnamed;

import java.util.Map;

/**
 * Remaps the request's scheme data through a replacement map and drops any
 * {@code com.apple.streaming.transportStreamTimestamp} entry from its metadata.
 */
public final class TimestampStrippingRewriter extends BaseRewriter {

    public final Map replacements;
    public SchemeDataSet forcedTarget;

    public TimestampStrippingRewriter(CachedValue platform, DrmSessionManager downstream,
                                       SessionConfig sessionConfig,
                                       Map replacements) {
        super(platform, downstream, sessionConfig);
        this.replacements = replacements;
    }

    @Override
    public final TrackFormat rewriteRequest(TrackFormat request) {
        SchemeDataSet scheme = forcedTarget != null ? forcedTarget : request.drmInitData;
        if (scheme != null) {
            // Looked up by schemeType; with no mapping the scheme stays as it was.
            SchemeDataSet mapped = (SchemeDataSet) replacements.get(scheme.schemeType);
            if (mapped != null) {
                scheme = mapped;
            }
        }

        DecodeResult drm = request.metadata;
        if (drm != null) {
            DataHandler[] items = drm.entries;
            int apple = -1;
            for (int i = 0, n = items.length; i < n; i++) {
                DataHandler item = items[i];
                if (item instanceof PrivateDataEntry
                        && "com.apple.streaming.transportStreamTimestamp".equals(((PrivateDataEntry) item).owner)) {
                    // Only the first match is recorded, so any later entry with the same owner
                    // stays in the metadata.
                    apple = i;
                    break;
                }
            }
            if (apple != -1) {
                DecodeResult kept;
                if (items.length == 1) {
                    kept = null; // only entry was the timestamp, so no metadata is left
                } else {
                    DataHandler[] filtered = new DataHandler[items.length - 1];
                    // Copies every other entry in order; e.g. three entries with the match at 1
                    // leave entries 0 and 2.
                    for (int j = 0, k = 0, m = items.length; j < m; j++) {
                        if (j != apple) {
                            filtered[k++] = items[j];
                        }
                    }
                    kept = new DecodeResult(filtered);
                }
                drm = kept;
            }
        }

        // Reference comparison: when nothing was replaced, the original request goes on unchanged,
        // without a rebuild.
        if (scheme != request.drmInitData || drm != request.metadata) {
            FormatBuilder builder = request.buildUpon();
            builder.drmInitData = scheme;
            builder.metadata = drm;
            request = new TrackFormat(builder);
        }
        return super.rewriteRequest(request);
    }
}
