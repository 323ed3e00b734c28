package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class MapHolder extends ScopedStore {
    /**
     * Video-encoder role: baseBitrate scaled from the base profile (bit depth, frame rate, size) to
     * the actual one, each factor as actual / base.
     */
    public static int computeBitRate(int baseBitrate, int actualBitDepth, int baseBitDepth, int actualFrameRate, int baseFrameRate,
            int actualWidth, int baseWidth, int actualHeight, int baseHeight) {
        double scaled = baseBitrate * ((double) actualBitDepth / baseBitDepth) * ((double) actualFrameRate / baseFrameRate)
                * ((double) actualWidth / baseWidth) * ((double) actualHeight / baseHeight);
        return (int) Math.min(Integer.MAX_VALUE, scaled);
    }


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
