/*
 * Applies a linear fade-in from the first frame and a fade-out ending at a set duration to 16-bit
 * PCM. onConfigure turns the three microsecond times into frame counts for the stream's sample
 * rate. queueInput scales each frame by a gain worked out from framesWritten, a running count that
 * onReset sets back to 0.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class FadeAudioProcessor extends BaseAudioProcessor {
    public final long durationUs;
    public final long fadeInUs;
    public final long fadeOutUs;
    public int channels;
    public long endSamples;
    public long fadeInSamples;
    public long fadeOutSamples;
    public long framesWritten;

    public FadeAudioProcessor(long fadeInUs, long fadeOutUs, long durationUs) {
        this.fadeInUs = fadeInUs;
        this.fadeOutUs = fadeOutUs;
        this.durationUs = durationUs;
    }

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat audioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        // Only encoding 2 is accepted, because queueInput reads every sample as a 16-bit
        // little-endian value. Any other encoding throws AudioProcessor.UnhandledAudioFormatException.
        if (audioFormat.encoding == 2) {
            int sampleRate = audioFormat.sampleRate;
            this.channels = audioFormat.channelCount;
            // Multiplying in long before dividing keeps precision: at 48000 Hz, a 10 s duration
            // gives 480000 frames and a 0.5 s fade gives 24000.
            this.endSamples = (this.durationUs * ((long) sampleRate)) / 1000000;
            this.fadeInSamples = (this.fadeInUs * ((long) sampleRate)) / 1000000;
            this.fadeOutSamples = (this.fadeOutUs * ((long) sampleRate)) / 1000000;
            return audioFormat;
        }
        throw new AudioProcessor.UnhandledAudioFormatException(audioFormat);
    }

    @Override
    public final void onReset() {
        this.framesWritten = 0;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        // Whole frames in this buffer are bytes divided by channels times 2 bytes per sample; a
        // trailing partial frame is not processed.
        int remaining = byteBuffer.remaining() / (this.channels * 2);
        ByteBuffer outputBuffer = replaceOutputBuffer(byteBuffer.remaining());
        ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
        ShortBuffer inputSamples = byteBuffer.order(byteOrder).asShortBuffer();
        ShortBuffer outputSamples = outputBuffer.order(byteOrder).asShortBuffer();
        for (int i = 0; i < remaining; i++) {
            long frame = framesWritten + ((long) i);
            // The fade-in ramps from 0 to 1; frame 12000 of a 24000-frame fade gets gain 0.5.
            float gain = (this.fadeInSamples <= 0 || frame >= this.fadeInSamples) ? 1.0f : ((float) frame) / ((float) this.fadeInSamples);
            // In the last fadeOutSamples frames before endSamples the gain falls toward 0; with
            // end 480000 and fade 24000, frame 470000 gets 10000 / 24000 ≈ 0.42, and the smaller
            // of the fade-in and fade-out gains is used.
            if (this.fadeOutSamples > 0 && this.endSamples > 0 && frame > this.endSamples - this.fadeOutSamples) {
                gain = Math.min(gain, ((float) (this.endSamples - frame)) / ((float) this.fadeOutSamples));
            }
            // Frames past endSamples give a negative gain, which the clamp turns into silence.
            float clampedGain = MathUtils2.clamp(gain, 0.0f, 1.0f);
            for (int i2 = 0; i2 < this.channels; i2++) {
                outputSamples.put((short) MathUtils2.clampInt((int) (((float) inputSamples.get()) * clampedGain), -32768, 32767));
            }
        }
        // Writing through the short views doesn't move the byte buffers' positions, so the output
        // position is set to the bytes written before flip, and the input is marked fully
        // consumed, which drops any partial frame.
        framesWritten += (long) remaining;
        ((Buffer) outputBuffer).position(remaining * 2 * this.channels);
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) outputBuffer).flip();
    }
}
