package unnamed;

/**
 * A camera output's dynamic range: an encoding (0 unspecified, 1 SDR, 2 HDR unspecified, 3 HLG,
 * 4 HDR10, 5 HDR10+, 6 Dolby Vision) and a bit depth (0 unspecified, 8 or 10).
 */
public final class DynamicRangeProfile {
    public static final DynamicRangeProfile SDR = new DynamicRangeProfile(1, 8);
    public static final DynamicRangeProfile HLG_10_BIT = new DynamicRangeProfile(3, 10);
    public static final DynamicRangeProfile HDR10_10_BIT = new DynamicRangeProfile(4, 10);
    public static final DynamicRangeProfile HDR10_PLUS_10_BIT = new DynamicRangeProfile(5, 10);
    public static final DynamicRangeProfile DOLBY_VISION_10_BIT = new DynamicRangeProfile(6, 10);
    public static final DynamicRangeProfile DOLBY_VISION_8_BIT = new DynamicRangeProfile(6, 8);
    /** The range used when none is asked for. */
    public static final DynamicRangeProfile DEFAULT = SDR;
    /** HLG: recorded only into MP4. */
    public static final DynamicRangeProfile MP4_ONLY = HLG_10_BIT;
    /** HDR10: recorded into MP4 or WebM. */
    public static final DynamicRangeProfile MP4_AND_WEBM = HDR10_10_BIT;
    /** HDR10+: MP4 with fewer video types. */
    public static final DynamicRangeProfile MP4_REDUCED = HDR10_PLUS_10_BIT;
    /** Dolby Vision 10-bit and 8-bit: their own table. */
    public static final DynamicRangeProfile FALLBACK = DOLBY_VISION_10_BIT;
    public static final DynamicRangeProfile FALLBACK_ALT = DOLBY_VISION_8_BIT;

    public final int encoding;
    public final int bitDepth;

    public DynamicRangeProfile(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DynamicRangeProfile)) {
            return false;
        }
        DynamicRangeProfile that = (DynamicRangeProfile) other;
        return encoding == that.encoding && bitDepth == that.bitDepth;
    }

    @Override
    public int hashCode() {
        return encoding * 31 + bitDepth;
    }

    @Override
    public String toString() {
        return "DynamicRange@" + Integer.toHexString(System.identityHashCode(this))
                + "{encoding=" + encoding + ", bitDepth=" + bitDepth + "}";
    }
}
