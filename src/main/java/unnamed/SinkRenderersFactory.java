/*
 * Builds the player's default renderers but routes their audio output to one given sink.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.audio.AudioSink;

/** The player's standard renderers, with audio played through the given sink. */
public final class SinkRenderersFactory extends DefaultRenderersFactory {
    public final AudioOutputSink sink;

    public SinkRenderersFactory(AudioOutputSink sink, Context context) {
        super(context);
        this.sink = sink;
    }

    @Override
    protected AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams) {
        // The same sink instance is returned on every call, whatever the float-output and
        // playback-params flags say.
        return sink;
    }
}
