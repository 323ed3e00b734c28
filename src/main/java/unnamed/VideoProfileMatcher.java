package unnamed;

/** Matches video encoder profiles against a requested dynamic range. */
public final class VideoProfileMatcher {
    private VideoProfileMatcher() {
    }

    /**
     * True when the profile's HDR format (0 none, 1 HLG, 2 HDR10, 3 HDR10+, 4 Dolby Vision) is the
     * range's encoding (1 SDR, 3 HLG, 4 HDR10, 5 HDR10+, 6 Dolby Vision) and the bit depths agree.
     */
    public static boolean matches(VideoProfileInfo profile, DynamicRangeProfile range) {
        int encoding;
        switch (profile.hdrFormat) {
            case 0:
                encoding = 1;
                break;
            case 1:
                encoding = 3;
                break;
            case 2:
                encoding = 4;
                break;
            case 3:
                encoding = 5;
                break;
            case 4:
                encoding = 6;
                break;
            default:
                return false;
        }
        return encoding == range.encoding && profile.bitDepth == range.bitDepth;
    }
}
