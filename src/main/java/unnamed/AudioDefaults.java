package unnamed;

import android.media.AudioAttributes;

/**
 * The audio attributes voice playback asks focus with: media usage, speech content.
 */
public final class AudioDefaults {
    public static final AudioAttributes ATTRIBUTES = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build();

    private AudioDefaults() {
    }
}
