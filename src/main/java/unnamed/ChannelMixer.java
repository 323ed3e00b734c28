/*
 * Remixes 16-bit PCM through a matrix chosen by the input's channel count. Matrices must be put
 * into matrices before configure runs. Configure picks the matrix and reports the output format,
 * process applies it one frame at a time, and reset clears the choice.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;

import java.nio.ByteBuffer;

/**
 * Mixes 16-bit PCM by the matrix stored for the input's channel count ({@link #matrices}, keyed
 * by input channel count).
 */
public final class ChannelMixer extends BaseAudioEffect {
    public final SparseArray<MixingMatrix> matrices = new SparseArray<>();
    private MixingMatrix active;

    @Override
    public AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat inputFormat) throws AudioProcessor.UnhandledAudioFormatException {
        MixingMatrix matrix = matrices.get(inputFormat.channelCount);
        // Input that is not 16-bit PCM, or has a channel count with no stored matrix, is refused
        // with UnhandledAudioFormatException.
        if (inputFormat.encoding != C.ENCODING_PCM_16BIT || matrix == null) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputFormat);
        }
        this.active = matrix;
        return new AudioProcessor.AudioFormat(inputFormat.sampleRate, matrix.outputChannelCount, C.ENCODING_PCM_16BIT);
    }

    @Override
    public boolean isActive() {
        return active != null;
    }

    @Override
    public void process(ByteBuffer input) {
        MixingMatrix matrix = this.active;
        int in = matrix.inputChannelCount;
        int out = matrix.outputChannelCount;
        // A frame holds one 2-byte sample per input channel, so 12 bytes of stereo input give 3
        // frames. Any trailing partial frame is left unread in input.
        int frames = input.remaining() / (2 * in);
        ByteBuffer output = prepareOutput(frames * 2 * out);
        float[] frame = new float[in];
        for (int f = 0; f < frames; f++) {
            for (int i = 0; i < in; i++) {
                frame[i] = input.getShort();
            }
            for (int o = 0; o < out; o++) {
                float sum = 0f;
                for (int i = 0; i < in; i++) {
                    // Coefficients are stored input-major: the weight from input i to output o is
                    // at i * out + o. With 2 inputs, 1 output and {0.5, 0.5}, the two channels are
                    // averaged.
                    sum += frame[i] * matrix.coefficients[i * out + o];
                }
                output.putShort((short) MathUtils2.clamp(sum, Short.MIN_VALUE, Short.MAX_VALUE));
            }
        }
        // The flip lets the samples just written be read from the start of the output buffer.
        output.flip();
    }

    @Override
    public void reset() {
        super.reset();
        // After reset, isActive is false until configure picks a matrix again.
        active = null;
    }
}
