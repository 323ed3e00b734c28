package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.audio.DefaultAudioSink;

/** Builds a player's audio sink; with a processor chain set, every sample runs through it. */
public final class AudioSinkBuilder {
    public final Context context;
    public AudioStageChain processorChain;

    public AudioSinkBuilder(Context context) {
        this.context = context;
    }

    public final AudioOutputSink build() {
        DefaultAudioSink.Builder builder = new DefaultAudioSink.Builder(context);
        if (processorChain != null) {
            builder.setAudioProcessorChain(processorChain);
        }
        return new AudioOutputSink(builder.build());
    }
}
