package unnamed;

import android.media.MediaCodec;

import java.util.HashSet;
import java.util.Set;

/**
 * Codecs that share one set of audio settings: a codec is added when its adapter is made and
 * removed when it is released.
 */
public final class CodecExtras {
    public final Set<MediaCodec> codecs = new HashSet<>();

    public synchronized void add(MediaCodec codec) {
        codecs.add(codec);
    }

    public synchronized void remove(MediaCodec codec) {
        codecs.remove(codec);
    }
}
