/*
 * Subclass that passes a codec info and a string straight to AbstractPlayer.
 */
package unnamed;

import android.media.MediaCodecInfo;

public final class CodecCapabilities extends AbstractPlayer {
    public CodecCapabilities(MediaCodecInfo mediaCodecInfo, String str) {
        super(mediaCodecInfo, str);
    }
}
