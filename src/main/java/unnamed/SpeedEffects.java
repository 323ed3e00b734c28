package unnamed;

import android.util.SparseArray;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Mixes 16-bit PCM through the matrix kept for the input's channel count (entries); input with a
 * channel count that has no matrix is refused.
 */
public final class SpeedEffects extends BaseAudioProcessor {
    public final SparseArray<FactorEffect> entries = new SparseArray<>();
    private FactorEffect active;

    @Override
    protected AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        FactorEffect matrix = entries.get(inputAudioFormat.channelCount);
        if (inputAudioFormat.encoding != 2 || matrix == null) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }
        this.active = matrix;
        return new AudioProcessor.AudioFormat(inputAudioFormat.sampleRate, matrix.outputChannels, 2);
    }

    @Override
    public void queueInput(ByteBuffer input) {
        FactorEffect m = this.active;
        int frameBytes = 2 * m.inputChannels;
        int frames = input.remaining() / frameBytes;
        ByteBuffer output = replaceOutputBuffer(frames * 2 * m.outputChannels);
        input.order(ByteOrder.LITTLE_ENDIAN);
        output.order(ByteOrder.LITTLE_ENDIAN);
        float[] in = new float[m.inputChannels];
        for (int f = 0; f < frames; f++) {
            for (int i = 0; i < m.inputChannels; i++) {
                in[i] = input.getShort();
            }
            for (int j = 0; j < m.outputChannels; j++) {
                float sum = 0f;
                for (int i = 0; i < m.inputChannels; i++) {
                    sum += in[i] * m.coefficients[i * m.outputChannels + j];
                }
                output.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(sum))));
            }
        }
        input.position(input.limit());
        output.flip();
    }
}
