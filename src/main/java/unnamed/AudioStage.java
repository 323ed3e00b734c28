package unnamed;

import androidx.media3.common.audio.AudioProcessor;

/** One step of the app's audio processing chain (an audio processor the player's sink runs). */
public interface AudioStage extends AudioProcessor {
}
