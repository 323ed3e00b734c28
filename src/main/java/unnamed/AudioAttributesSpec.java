package unnamed;

import android.media.AudioAttributes;

/** How voice messages play: as media, with speech content. */
public abstract class AudioAttributesSpec {
    public static final AudioAttributes audioAttributes = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build();
}
