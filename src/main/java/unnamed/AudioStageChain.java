package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

/** The audio processors a sink runs, in order, before the platform's own speed and silence steps. */
public final class AudioStageChain extends DefaultAudioSink.DefaultAudioProcessorChain {
    public AudioStageChain(AudioStage[] stages) {
        super((AudioProcessor[]) stages);
    }
}
