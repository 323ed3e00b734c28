package unnamed;

import android.util.Size;

/**
 * Builds a {@link VideoEncoderConfig}: set the fields, then {@link #build()}.
 */
public final class VideoEncoderConfigBuilder {
    public String mimeType;
    public int profile = -1;
    public int bitrateMode = -1;
    public int colorRange;
    public Size resolution;
    public VideoEncoderDataSpace dataSpace = VideoEncoderDataSpace.UNKNOWN;
    public int transfer = 1;
    public int bitrate;
    public int frameRate;
    public Object extra;

    /** The argument is the Kotlin default mask and is not used. */
    public VideoEncoderConfigBuilder(int defaults) {
    }

    public VideoEncoderConfig build() {
        if (mimeType == null || resolution == null) {
            throw new IllegalStateException("Missing required properties: " + (mimeType == null ? "mimeType " : "") + (resolution == null ? "resolution" : ""));
        }
        return new VideoEncoderConfig(mimeType, profile, bitrateMode, colorRange, resolution, dataSpace, transfer, bitrate, frameRate, extra);
    }
}
