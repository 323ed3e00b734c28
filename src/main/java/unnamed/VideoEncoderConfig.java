/*
 * Holds one video encoder's settings and turns them into a MediaFormat for a surface-input
 * encoder. The static of() fills in usual defaults. The builder can leave profile and bitrate mode
 * at -1, and toMediaFormat writes those optional keys only when they are set, so the codec keeps
 * its own defaults otherwise.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Size;

/**
 * What a video encoder is configured with: MIME type and codec profile, bitrate mode, colour
 * format, frame size, data space, key-frame interval (transfer, seconds), bitrate, frame rate and
 * the capture frame rate (extra).
 */
public final class VideoEncoderConfig {
    public final String mimeType;
    public final int profile;
    public final int bitrateMode;
    public final int colorRange;
    public final Size resolution;
    public final VideoEncoderDataSpace dataSpace;
    public final int transfer;
    public final int bitrate;
    public final int frameRate;
    public final Object extra;

    public VideoEncoderConfig(String mimeType, int profile, int bitrateMode, int colorRange, Size resolution,
            VideoEncoderDataSpace dataSpace, int transfer, int bitrate, int frameRate, Object extra) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.bitrateMode = bitrateMode;
        this.colorRange = colorRange;
        this.resolution = resolution;
        this.dataSpace = dataSpace;
        this.transfer = transfer;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.extra = extra;
    }

    /** The codec format for this config (surface input). */
    public MediaFormat toMediaFormat() {
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, resolution.getWidth(), resolution.getHeight());
        // colorRange is written as the colour format key; of() passes COLOR_FormatSurface here.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorRange);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        // transfer is the key-frame interval in seconds; of() passes 1, so a key frame is
        // requested every second.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, transfer);
        // A negative mode, such as the builder's default -1, leaves the bitrate mode to the codec.
        if (bitrateMode >= 0) {
            format.setInteger(MediaFormat.KEY_BITRATE_MODE, bitrateMode);
        }
        // A profile of -1 means none is requested.
        if (profile != -1) {
            format.setInteger(MediaFormat.KEY_PROFILE, profile);
        }
        // A data space whose standard is 0 adds no colour keys at all, so its transfer and range
        // are then ignored too.
        if (dataSpace != null && dataSpace.standard != 0) {
            format.setInteger(MediaFormat.KEY_COLOR_STANDARD, dataSpace.standard);
            format.setInteger(MediaFormat.KEY_COLOR_TRANSFER, dataSpace.transfer);
            format.setInteger(MediaFormat.KEY_COLOR_RANGE, dataSpace.range);
        }
        return format;
    }

    /** A surface-input config with the usual defaults: no profile, VBR, 1 s key frames. */
    public static VideoEncoderConfig of(String mimeType, Size size, int bitrate, int frameRate, int profile,
            VideoEncoderDataSpace dataSpace) {
        // of() passes frameRate both as the frame rate and as extra, so the capture rate equals
        // the output rate.
        return new VideoEncoderConfig(mimeType, profile, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface, size, dataSpace, 1, bitrate, frameRate, frameRate);
    }

    @Override
    public String toString() {
        // Only the mime type, size, bitrate and frame rate are shown, e.g.
        // "VideoEncoderConfig{video/avc 1280x720 4000000bps 30fps}".
        return "VideoEncoderConfig{" + mimeType + " " + resolution + " " + bitrate + "bps " + frameRate + "fps}";
    }
}
