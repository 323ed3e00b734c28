/*
 * Applies a time-varying volume, plus an optional left/right ducking balance, to 16-bit
 * little-endian PCM audio. Playback time comes from a running frame count. The curves are sampled
 * about every 10 ms of audio, in microseconds. Each sample is scaled by the current volume and its
 * channel's gain, then clamped to the 16-bit range. onConfigure records the stream's rate and
 * channel count, queueInput processes each buffer, and onReset rewinds time to zero.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class DuckingProcessor extends BaseAudioProcessor {
    /**
     * Frames processed since the last reset; it is the time base for both curves.
     */
    public long position;
    public final ResultCallback9 volumeCurve;
    public final ResultCallback9 duckCurve;
    public int sampleRate;
    public int channelCount;

    public DuckingProcessor(ResultCallback9 volumeCurve, ResultCallback9 duckCurve) {
        this.volumeCurve = volumeCurve;
        this.duckCurve = duckCurve;
        // These defaults apply only until onConfigure supplies the real format.
        this.sampleRate = 44_100;
        this.channelCount = 2;
    }

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException {
        // Only encoding 2 is accepted, which fits the short-per-sample loop below.
        if (format.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(format);
        }
        this.sampleRate = format.sampleRate;
        this.channelCount = format.channelCount;
        return format;
    }

    @Override
    public final void queueInput(ByteBuffer input) {
        int remaining = input.remaining();
        ByteBuffer output = replaceOutputBuffer(remaining);
        output.getClass();

        input.order(ByteOrder.LITTLE_ENDIAN);
        ShortBuffer inputBuffer = input.asShortBuffer();
        output.order(ByteOrder.LITTLE_ENDIAN);
        // The short views keep their own positions, so after the loop the byte buffers' positions
        // are moved by hand.
        ShortBuffer outputBuffer = output.asShortBuffer();

        // Only whole frames are processed. Example: 4096 bytes of stereo audio give 4096 / 4 =
        // 1024 frames.
        int frameCount = remaining / (this.channelCount * 2);
        // The curves are re-read once per 1/100 s of audio, for example every 441 frames at 44100
        // Hz. Rates below 100 Hz would give 0, so the step is raised to 1.
        int updateEvery = this.sampleRate / 100;
        if (updateEvery < 1) {
            updateEvery = 1;
        }

        // Example: position 44100 at 44100 Hz gives 44100 * 1,000,000 / 44100 = 1,000,000 µs.
        long startUs = this.position * 1_000_000L / this.sampleRate;
        float volume = ((Number) this.volumeCurve.invoke(startUs)).floatValue();
        // The gains reset to 1 for each buffer. They change only when a duck curve exists and
        // there are at least two channels.
        float gainA = 1.0F;
        float gainB = 1.0F;

        for (int frame = 0; frame < frameCount; frame++) {
            if (frame % updateEvery == 0) {
                long timeUs = (this.position + frame) * 1_000_000L / this.sampleRate;
                volume = ((Number) this.volumeCurve.invoke(timeUs)).floatValue();
                if (this.duckCurve != null && this.channelCount >= 2) {
                    // Positive values attenuate channel 0, negative values channel 1.
                    float duck = ((Number) this.duckCurve.invoke(timeUs)).floatValue();
                    Float pairA;
                    if (duck > 0.0F) {
                        // At most 85% attenuation. Example: duck 0.5 gives channel 0 a gain of 1 -
                        // 0.425 = 0.575, and duck -1 gives channel 1 a gain of 0.15.
                        pairA = Float.valueOf(1.0F - duck * 0.85F);
                    } else {
                        pairA = Float.valueOf(1.0F);
                    }
                    Float pairB = duck < 0.0F ? Float.valueOf(1.0F + duck * 0.85F) : Float.valueOf(1.0F);
                    gainA = pairA.floatValue();
                    gainB = pairB.floatValue();
                }
            }

            // Channels after the first two still get the volume but never get a duck gain.
            for (int channel = 0; channel < this.channelCount; channel++) {
                float channelGain;
                if (channel == 0) {
                    channelGain = gainA;
                } else if (channel == 1) {
                    channelGain = gainB;
                } else {
                    channelGain = 1.0F;
                }
                float gain = volume * channelGain;
                int sample = inputBuffer.get();
                // The product is truncated toward zero and then clamped, so gains above 1 saturate
                // instead of wrapping. Example: 30000 * 1.2 = 36000 becomes 32767.
                outputBuffer.put((short) MathUtils2.clamp((int) ((float) sample * gain), -32_768, 32_767));
            }
        }

        ((Buffer) output).position(frameCount * 2 * this.channelCount);
        // Advancing by the frames written keeps the next buffer's curve times continuous with this
        // one.
        this.position += frameCount;
        ((Buffer) input).position(input.limit());
        ((Buffer) output).flip();
    }

    @Override
    public final void onReset() {
        // After a reset, curve time starts again from zero.
        this.position = 0L;
    }
}
