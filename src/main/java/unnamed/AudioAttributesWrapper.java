package unnamed;

import android.media.AudioAttributes;

/** The audio attributes of playback, in the platform form when asked for it. */
public final class AudioAttributesWrapper {
    public final int usage;
    public final int contentType;

    public AudioAttributesWrapper(int usage, int contentType) {
        this.usage = usage;
        this.contentType = contentType;
    }

    public AudioAttributes getPlatformAttributes() {
        return new AudioAttributes.Builder().setUsage(usage).setContentType(contentType).build();
    }
}
