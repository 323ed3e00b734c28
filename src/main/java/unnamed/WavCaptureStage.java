package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;

/** Passes 16-bit PCM through unchanged and copies every sample into a WAV file. */
public final class WavCaptureStage extends BaseAudioProcessor implements AudioStage {
    public final WavOutputConfig output;

    public WavCaptureStage(WavOutputConfig output) {
        this.output = output;
    }

    @Override
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException {
        if (format.encoding != C.ENCODING_PCM_16BIT) {
            throw new AudioProcessor.UnhandledAudioFormatException(format);
        }
        return format;
    }

    @Override
    public void queueInput(ByteBuffer input) {
        int size = input.remaining();
        if (size == 0) {
            return;
        }
        output.open(inputAudioFormat.sampleRate, inputAudioFormat.channelCount);
        output.write(input);
        replaceOutputBuffer(size).put(input).flip();
    }
}
