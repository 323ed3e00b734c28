/*
 * Maps a channel count to an android.media.AudioFormat output channel mask; counts with no known
 * layout give CHANNEL_INVALID.
 */
package unnamed;

import android.media.AudioFormat;
import android.os.Build;

/** Audio layout helpers. */
public final class AudioUtil {
    private AudioUtil() {
    }

    /**
     * The output channel mask for a channel count (1 mono, 2 stereo, ... 8 for 7.1, 10 and 12 for
     * 5.1.4 and 7.1.4, 24 for 22.2 on API 32 and up); 0 (invalid) for any other count.
     */
    public static int channelMaskForCount(int channelCount) {
        switch (channelCount) {
            case 1:
                return AudioFormat.CHANNEL_OUT_MONO;
            case 2:
                return AudioFormat.CHANNEL_OUT_STEREO;
            case 3:
                // Three channels: the front-centre bit is OR-ed onto the stereo mask.
                return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4:
                return AudioFormat.CHANNEL_OUT_QUAD;
            case 5:
                // Five channels: quad plus front centre, so 5 bits are set.
                return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6:
                return AudioFormat.CHANNEL_OUT_5POINT1;
            case 7:
                // Seven channels: 5.1 plus back centre.
                return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8:
                return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            case 10:
                // The 5.1.4, 7.1.4 and 22.2 masks are used only from API 32 (S_V2); before that,
                // counts 10, 12 and 24 all give CHANNEL_INVALID.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 ? AudioFormat.CHANNEL_OUT_5POINT1POINT4 : AudioFormat.CHANNEL_INVALID;
            case 12:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 ? AudioFormat.CHANNEL_OUT_7POINT1POINT4 : AudioFormat.CHANNEL_INVALID;
            case 24:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 ? AudioFormat.CHANNEL_OUT_22POINT2 : AudioFormat.CHANNEL_INVALID;
            // Reached by counts such as 0, 9 or 11, and by anything negative.
            default:
                return AudioFormat.CHANNEL_INVALID;
        }
    }
}
