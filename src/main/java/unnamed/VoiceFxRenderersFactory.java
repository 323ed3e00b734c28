package unnamed;

import android.content.Context;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

/**
 * The editor preview's renderers: Media3's defaults with the clip's voice effect chain (the
 * settings' {@link AudioEffectFilter}) run on the audio before it is played.
 */
public final class VoiceFxRenderersFactory extends DefaultRenderersFactory {
    public final ColorGradingSettings settings;

    public VoiceFxRenderersFactory(Context context, ColorGradingSettings settings) {
        super(context);
        this.settings = settings;
    }

    @Override
    protected AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams) {
        return new DefaultAudioSink.Builder(context)
                .setEnableFloatOutput(enableFloatOutput)
                .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                .setAudioProcessors(new AudioProcessor[] {settings.label})
                .build();
    }
}
