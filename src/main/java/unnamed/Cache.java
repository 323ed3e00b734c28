package unnamed;

import java.util.Arrays;

/**
 * A video stream's colour: colour space, range and transfer (-1 when not set), the HDR static
 * info bytes (may be null) and the luma and chroma bit depths (-1 when not set).
 */
public final class Cache {
    public static final String FIELD_COLOR_SPACE = "0";
    public static final String FIELD_COLOR_RANGE = "1";
    public static final String FIELD_COLOR_TRANSFER = "2";
    public static final String FIELD_HDR_STATIC_INFO = "3";
    public static final String FIELD_LUMA_BITDEPTH = "4";
    public static final String FIELD_CHROMA_BITDEPTH = "5";

    /** Transfer values of the HDR curves: 6 is SMPTE ST 2084 (PQ), 7 is HLG. */
    public static final int TRANSFER_ST2084 = 6;
    public static final int TRANSFER_HLG = 7;

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrInfo;
    public final int lumaBitDepth;
    public final int chromaBitDepth;

    public Cache(int colorSpace, int colorRange, int colorTransfer, byte[] hdrInfo, int lumaBitDepth, int chromaBitDepth) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrInfo = hdrInfo;
        this.lumaBitDepth = lumaBitDepth;
        this.chromaBitDepth = chromaBitDepth;
    }

    /** True when the colour uses an HDR transfer (PQ or HLG). */
    public static boolean isHdr(Cache cache) {
        return cache != null && (cache.colorTransfer == TRANSFER_ST2084 || cache.colorTransfer == TRANSFER_HLG);
    }

    /** True when a colour is given that needs encoders able to keep it, that is an HDR one. */
    public static boolean isSpecified(Cache cache) {
        return isHdr(cache);
    }

    /** A builder holding this colour's fields, to make a changed copy. */
    public CacheBuilder toBuilder() {
        CacheBuilder builder = new CacheBuilder();
        builder.colorSpace = colorSpace;
        builder.colorRange = colorRange;
        builder.colorTransfer = colorTransfer;
        builder.hdrInfo = hdrInfo;
        builder.lumaBitDepth = lumaBitDepth;
        builder.chromaBitDepth = chromaBitDepth;
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Cache)) {
            return false;
        }
        Cache that = (Cache) other;
        return colorSpace == that.colorSpace && colorRange == that.colorRange && colorTransfer == that.colorTransfer
                && lumaBitDepth == that.lumaBitDepth && chromaBitDepth == that.chromaBitDepth
                && Arrays.equals(hdrInfo, that.hdrInfo);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + colorSpace;
        result = 31 * result + colorRange;
        result = 31 * result + colorTransfer;
        result = 31 * result + Arrays.hashCode(hdrInfo);
        result = 31 * result + lumaBitDepth;
        return 31 * result + chromaBitDepth;
    }
}
