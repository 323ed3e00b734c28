package unnamed;

import android.media.MediaCodecInfo;

/** What a video encoder can take: which frame sizes it accepts. */
public final class EncoderCapabilities {
    public final MediaCodecInfo.VideoCapabilities video;

    public EncoderCapabilities(MediaCodecInfo.VideoCapabilities video) {
        this.video = video;
    }

    public boolean supportsSize(int width, int height) {
        return video.isSizeSupported(width, height);
    }
}
