package unnamed;

import android.media.MediaCodec;

/** One input buffer waiting to be queued to a codec; instances are pooled and reused. */
public final class MediaCodecMessage {
    public int index;
    public int offset;
    public int size;
    public int flags;
    public long presentationTimeUs;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
