package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Range;
import android.util.Size;

/**
 * The application/dvbsubs subtitle decoder the subtitle decoder factory makes: its paints and
 * canvas, the default display layout, the default colour table and the subtitle service's page ids.
 * The default tables are those of ETSI EN 300 743.
 */
public final class ItemBinding implements CaptionDecoder, ProfileSupplier {
    // Encoder-config role: the video encoder config from a camera profile (see get()).
    public String mimeType;
    public Object listener;
    public VideoSpec videoSpec;
    public Size surfaceSize;
    public VideoProfileInfo profileInfo;
    public DynamicRangeProfile dynamicRange;
    public Range frameRateRange;

    /**
     * Encoder-config role: the profile's codec profile, its bitrate scaled from the profile's size
     * and frame rate to the surface size and expected frame rate (capped by the spec's bitrate).
     */
    @Override
    public Object get() {
        int rate = FallbackSupplier.frameRate(frameRateRange);
        int bitrate = FallbackSupplier.scaleBitrate(profileInfo.bitrate, profileInfo.width, profileInfo.height,
                profileInfo.frameRate > 0 ? profileInfo.frameRate : 30, surfaceSize, rate, videoSpec);
        VideoEncoderDataSpace dataSpace = dynamicRange != null && dynamicRange.bitDepth == 10
                ? VideoEncoderDataSpace.BT2020_HLG_FULL : VideoEncoderDataSpace.UNKNOWN;
        return VideoEncoderConfig.of(mimeType, surfaceSize, bitrate, rate, profileInfo.profile, dataSpace);
    }

    public Paint strokePaint;
    public Paint fillPaint;
    public Canvas canvas;
    public AssFormatLine layout;
    public ColorTable palette;
    /** The composition and ancillary page ids. */
    public Size2 dimensions;

    /** The default 4-bit table. */
    public static int[] defaultRegion() {
        int[] entries = new int[16];
        for (int i = 1; i < entries.length; i++) {
            if (i < 8) {
                entries[i] = Color.argb(255, (i & 1) != 0 ? 255 : 0, (i & 2) != 0 ? 255 : 0, (i & 4) != 0 ? 255 : 0);
            } else {
                entries[i] = Color.argb(255, (i & 1) != 0 ? 127 : 0, (i & 2) != 0 ? 127 : 0, (i & 4) != 0 ? 127 : 0);
            }
        }
        return entries;
    }

    /** The default 8-bit table. */
    public static int[] defaultPadding() {
        int[] entries = new int[256];
        for (int i = 1; i < entries.length; i++) {
            if (i < 8) {
                entries[i] = Color.argb(63, (i & 1) != 0 ? 255 : 0, (i & 2) != 0 ? 255 : 0, (i & 4) != 0 ? 255 : 0);
                continue;
            }
            switch (i & 0x88) {
                case 0x00:
                    entries[i] = Color.argb(255, level(i, 1, 0x10, 85, 170, 0), level(i, 2, 0x20, 85, 170, 0), level(i, 4, 0x40, 85, 170, 0));
                    break;
                case 0x08:
                    entries[i] = Color.argb(127, level(i, 1, 0x10, 85, 170, 0), level(i, 2, 0x20, 85, 170, 0), level(i, 4, 0x40, 85, 170, 0));
                    break;
                case 0x80:
                    entries[i] = Color.argb(255, level(i, 1, 0x10, 43, 85, 127), level(i, 2, 0x20, 43, 85, 127), level(i, 4, 0x40, 43, 85, 127));
                    break;
                default:
                    entries[i] = Color.argb(255, level(i, 1, 0x10, 43, 85, 0), level(i, 2, 0x20, 43, 85, 0), level(i, 4, 0x40, 43, 85, 0));
                    break;
            }
        }
        return entries;
    }

    /** base, plus low when the low bit is set, plus high when the high bit is set. */
    private static int level(int i, int lowBit, int highBit, int low, int high, int base) {
        return base + ((i & lowBit) != 0 ? low : 0) + ((i & highBit) != 0 ? high : 0);
    }
}
