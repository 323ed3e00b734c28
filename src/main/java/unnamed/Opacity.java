package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.SonicAudioProcessor;

import java.nio.ByteBuffer;

/**
 * Shifts the pitch of the audio by the voice effect's level (0.72 deeper, 1.4 higher) while
 * keeping its speed.
 */
public final class Opacity implements AudioProcessor {
    /** Does the work (media3's Sonic is final since 1.8, so this wraps it). */
    private final SonicAudioProcessor sonic = new SonicAudioProcessor();
    /** Whether the owner turned the effect on when making it. */
    public final boolean enabled;
    public volatile float level = 1f;

    public Opacity(boolean enabled) {
        this.enabled = enabled;
    }

    /** Sets the pitch factor; 1 leaves the audio as it is. */
    public void setLevel(float level) {
        this.level = level;
        sonic.setPitch(level);
    }

    @Override public AudioFormat configure(AudioFormat in) throws UnhandledAudioFormatException { return sonic.configure(in); }
    @Override public boolean isActive() { return sonic.isActive(); }
    @Override public void queueInput(ByteBuffer input) { sonic.queueInput(input); }
    @Override public void queueEndOfStream() { sonic.queueEndOfStream(); }
    @Override public ByteBuffer getOutput() { return sonic.getOutput(); }
    @Override public boolean isEnded() { return sonic.isEnded(); }
    @Override public void flush() { sonic.flush(); }
    @Override public void reset() { sonic.reset(); }
    @Override public long getDurationAfterProcessorApplied(long durationUs) { return sonic.getDurationAfterProcessorApplied(durationUs); }
}
