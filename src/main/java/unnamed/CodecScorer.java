package unnamed;

import android.media.MediaCodecInfo;

/** Scores a codec for a job: lower is a better fit, Integer.MAX_VALUE means it can't do it. */
public interface CodecScorer {
    int codecSizeDelta(MediaCodecInfo codecInfo);
}
