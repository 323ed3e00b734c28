package unnamed;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.ForwardingAudioSink;

/** The audio sink a player renders through (an AudioSinkBuilder's result). */
public final class AudioOutputSink extends ForwardingAudioSink {
    public AudioOutputSink(AudioSink sink) {
        super(sink);
    }
}
