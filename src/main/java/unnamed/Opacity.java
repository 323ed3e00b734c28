package unnamed;

import androidx.media3.common.audio.SonicAudioProcessor;

/**
 * Shifts the pitch of the audio by the voice effect's level (0.72 deeper, 1.4 higher) while
 * keeping its speed.
 */
public final class Opacity extends SonicAudioProcessor {
    /** Whether the owner turned the effect on when making it. */
    public final boolean enabled;
    public volatile float level = 1f;

    public Opacity(boolean enabled) {
        this.enabled = enabled;
    }

    /** Sets the pitch factor; 1 leaves the audio as it is. */
    public void setLevel(float level) {
        this.level = level;
        setPitch(level);
    }
}
