package unnamed;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;

/** Audio setup of the app's players. */
public abstract class AudioPlaybackUtil {
    /** Media playback of a video or stream. */
    public static final AudioAttributes MEDIA = new AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build();

    /**
     * Plays as media; takes audio focus (pausing other apps, and pausing for calls) only when
     * audible, so a muted stream leaves other audio alone.
     */
    public static void applyPlaybackParams(ExoPlayerHandle player, boolean audible) {
        player.exoPlayer.setAudioAttributes(MEDIA, audible);
    }
}
