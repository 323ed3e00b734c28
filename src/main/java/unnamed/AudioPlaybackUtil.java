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

    /** The same, as the platform's audio focus request takes it. */
    public static final android.media.AudioAttributes AUDIO_ATTRIBUTES = new android.media.AudioAttributes.Builder()
            .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
            .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
            .build();

    /**
     * Plays as media; takes audio focus (pausing other apps, and pausing for calls) only when
     * audible, so a muted stream leaves other audio alone.
     */
    public static void applyPlaybackParams(ExoPlayerHandle player, boolean audible) {
        player.exoPlayer.setAudioAttributes(MEDIA, audible);
    }

    /**
     * Stops the TV live audio service's playback, if the service runs, so a screen that plays or
     * records its own media doesn't compete with it.
     */
    public static void stopLiveAudioService() {
        com.dranotix.dranotix.tv.LiveAudioService service = com.dranotix.dranotix.tv.LiveAudioService.instance;
        if (service != null) {
            new LiveAudioTask(service, 1).run();
        }
    }
}
