package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class MapHolder extends ScopedStore {

    /**
     * Iteration follows insertion order.
     */
    public final LinkedHashMap entries = new LinkedHashMap();

    /**
     * The video MIME type and camera profile to encode with: the spec's MIME type ("video/*" picks
     * H.264, or HEVC for a 10-bit range) and the first of profiles of that type and bit depth, or
     * no profile when none fits.
     */
    public static Resolution resolve(List<VideoProfileInfo> profiles, DynamicRangeProfile range, RecordingSpec spec) {
        int bitDepth = range != null ? range.bitDepth : 8;
        String mime = spec.videoSpec.mimeType;
        if (mime == null || mime.equals("video/*")) {
            mime = bitDepth == 10 ? "video/hevc" : "video/avc";
        }
        if (profiles != null) {
            for (VideoProfileInfo info : profiles) {
                if (mime.equals(info.mediaType) && (info.bitDepth == 0 || info.bitDepth == bitDepth)) {
                    return new Resolution(mime, info);
                }
            }
        }
        return new Resolution(mime, null);
    }
}
