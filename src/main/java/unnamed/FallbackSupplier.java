package unnamed;

import android.util.Range;
import android.util.Size;

/**
 * The video encoder config when no camera profile is known: the frame rate from the expected
 * range (30 when unknown), the bitrate scaled from 14 Mbit/s at 1080p30 to the surface size and
 * frame rate, capped by the spec's bitrate when it gives one.
 */
public final class FallbackSupplier implements ProfileSupplier {
    /** Bitrate of 1920x1080 at 30 fps. */
    public static final int BASE_BITRATE = 14000000;

    public final String mimeType;
    public final Object listener;
    public final VideoSpec spec;
    public final Size surfaceSize;
    public final DynamicRangeProfile dynamicRange;
    public final Range frameRateRange;

    public FallbackSupplier(String mimeType, Object listener, VideoSpec spec, Size surfaceSize,
            DynamicRangeProfile dynamicRange, Range frameRateRange) {
        this.mimeType = mimeType;
        this.listener = listener;
        this.spec = spec;
        this.surfaceSize = surfaceSize;
        this.dynamicRange = dynamicRange;
        this.frameRateRange = frameRateRange;
    }

    /** The upper end of the expected frame rate range, or 30 when it is unknown (0). */
    public static int frameRate(Range range) {
        int upper = range == null ? 0 : ((Number) range.getUpper()).intValue();
        return upper > 0 ? upper : 30;
    }

    /** baseBitrate scaled by the pixel and frame rate ratios, capped by the spec bitrate if set. */
    public static int scaleBitrate(int baseBitrate, int baseWidth, int baseHeight, int baseFrameRate,
            Size size, int frameRate, VideoSpec spec) {
        double scale = (double) size.getWidth() * size.getHeight() / ((double) baseWidth * baseHeight)
                * frameRate / baseFrameRate;
        int bitrate = (int) Math.max(1, baseBitrate * scale);
        return spec.bitrate > 0 ? Math.min(bitrate, spec.bitrate) : bitrate;
    }

    @Override
    public Object get() {
        int rate = frameRate(frameRateRange);
        int bitrate = scaleBitrate(BASE_BITRATE, 1920, 1080, 30, surfaceSize, rate, spec);
        VideoEncoderDataSpace dataSpace = dynamicRange != null && dynamicRange.bitDepth == 10
                ? VideoEncoderDataSpace.BT2020_HLG_FULL : VideoEncoderDataSpace.UNKNOWN;
        return VideoEncoderConfig.of(mimeType, surfaceSize, bitrate, rate, -1, dataSpace);
    }
}
