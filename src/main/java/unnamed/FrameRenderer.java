package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Takes a video encoder's output: the codec's parameter sets, its output format, then each
 * encoded sample.
 */
public interface FrameRenderer {
    /** pps and vps may be null (H.264 has no vps; some codecs have neither). */
    void onVideoInfo(ByteBuffer sps, ByteBuffer pps, ByteBuffer vps);

    void onVideoFormat(MediaFormat format);

    void writeSample(ByteBuffer buffer, MediaCodec.BufferInfo info);

    /**
     * Asked by VideoFrameReleaseHelper before a frame is timed: true when the renderer takes the
     * frame out itself (e.g. skips to the next key frame). A plain sample consumer never does.
     */
    default boolean shouldIgnoreFrame(long earlyUs, long positionUs, boolean isLastFrame, boolean joining) {
        return false;
    }
}
