/*
 * Media3 audio processor for 16-bit PCM that runs each channel through a one-pole 100 Hz high-pass
 * filter, follows the frame peak with an envelope, and scales quiet passages down to a lower gain.
 * onConfigure sizes the per-channel filter state and derives the coefficients from the sample
 * rate, and queueInput then processes one frame at a time while keeping filter, peak and gain
 * state across buffers. onFlush resets that state. The enabled flag is read once per buffer, and
 * when it is false the audio passes through unchanged.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Objects;

/** Applies a high pass filter to 16-bit PCM audio and lowers the gain while the filtered signal stays quiet. */
public final class DynamicRangeLimiter extends BaseAudioProcessor {

    /**
     * Level in normalized units where full scale is 1.0; 0.0056 is about -45 dBFS.
     */
    public final double threshold = 0.0056;
    /**
     * Gain used while the signal is below threshold; 0.125 is about -18 dB.
     */
    public final double targetGain = 0.125;

    public int sampleRate;
    public int channelCount;
    public double[] previousInput;
    public double[] highPassState;
    public double highPassCoefficient;
    public double attackCoefficient;
    public double releaseCoefficient;

    public double peakLevel;
    public double gain;

    /**
     * Volatile so that a change made from another thread takes effect at the next buffer.
     */
    public volatile boolean enabled;

    public DynamicRangeLimiter(boolean enabled) {
        this.enabled = enabled;
        sampleRate = 44100;
        channelCount = 2;
        previousInput = new double[0];
        highPassState = new double[0];
        gain = 1;
    }

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat audioFormat2) throws AudioProcessor.UnhandledAudioFormatException {
        // Only encoding 2 (16-bit PCM) is accepted; any other format throws
        // UnhandledAudioFormatException.
        if (audioFormat2.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(audioFormat2);
        }
        sampleRate = audioFormat2.sampleRate;
        channelCount = audioFormat2.channelCount;

        // Filter history is reallocated to one slot per channel, because queueInput indexes it by
        // channel.
        previousInput = new double[channelCount];
        highPassState = new double[channelCount];

        double cutoffFrequency = 100;
        double rc = 1. / (2 * Math.PI * cutoffFrequency);
        double dt = 1. / sampleRate;
        // RC high-pass coefficient; at 44100 Hz, rc is about 0.0015915 and dt about 0.0000227,
        // which gives about 0.986.
        highPassCoefficient = rc / (rc + dt);

        // Smoothing time constants are 5 ms for attack and 120 ms for release; at 44100 Hz the
        // attack coefficient is exp(-1/220.5), about 0.9955.
        attackCoefficient = Math.exp(-1. / (sampleRate * 0.005));
        releaseCoefficient = Math.exp(-1. / (sampleRate * 0.12));

        // The envelope is reset on every reconfigure, so a format change starts at unity gain.
        peakLevel = 0;
        gain = 1;
        return audioFormat2;
    }

    @Override
    public final boolean isActive() {
        // Always active, so queueInput also runs while disabled and copies the bytes through.
        return true;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        // The whole input is copied out, and an output buffer of the same byte count is requested.
        int i = byteBuffer.remaining();
        byte[] bytes = new byte[i];
        byteBuffer.get(bytes);
        ByteBuffer byteBuffer1 = replaceOutputBuffer(i);
        Objects.requireNonNull(byteBuffer1);

        // Disabled path: the bytes go out unchanged and the filter and gain state is not touched.
        if (!enabled) {
            byteBuffer1.put(bytes);
            byteBuffer1.flip();
            return;
        }

        ByteBuffer wrap = ByteBuffer.wrap(bytes);
        ShortBuffer inputBuffer = wrap.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        ShortBuffer outputBuffer = byteBuffer1.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();

        // Frames are whole sample groups; a trailing partial frame is dropped, so 10 bytes of
        // stereo input give 2 frames and 8 output bytes.
        int frameCount = i / (channelCount * 2);

        for (int frame = 0; frame < frameCount; ++frame) {
            // Filtered samples are held until the frame's gain is known.
            double[] input = new double[channelCount];
            double maxAmplitude = 0.;

            for (int channel = 0; channel < channelCount; ++channel) {
                // Normalize value.
                double sample = inputBuffer.get() / 32768.;

                // Apply high pass filter.
                double filteredSample = highPassCoefficient * (highPassState[channel] + sample - previousInput[channel]);
                // Implements y[n] = a * (y[n-1] + x[n] - x[n-1]); the raw input and the filtered
                // output are both kept per channel for the next frame.
                previousInput[channel] = sample;
                sample = filteredSample;
                highPassState[channel] = sample;
                input[channel] = sample;

                maxAmplitude = Math.max(maxAmplitude, Math.abs(sample));
            }

            // The peak envelope rises at once to a louder frame and decays toward quieter frames
            // at the 120 ms release rate.
            if (maxAmplitude > peakLevel) {
                // attack
                peakLevel = maxAmplitude;
            } else {
                // release
                peakLevel = releaseCoefficient * peakLevel + (1. - releaseCoefficient) * maxAmplitude;
            }

            double desiredGain;
            // Below threshold the target gain is 0.125; otherwise it is unity, so quiet material
            // is turned down rather than loud material.
            if (peakLevel < threshold) {
                desiredGain = targetGain;
            } else {
                desiredGain = 1.;
            }

            // Gain moves toward its target at 5 ms when decreasing and at 120 ms when increasing.
            if (desiredGain < gain) {
                // attack
                gain = attackCoefficient * gain + (1. - attackCoefficient) * desiredGain;
            } else {
                gain = releaseCoefficient * gain + (1. - releaseCoefficient) * desiredGain;
            }

            for (int channel = 0; channel < channelCount; ++channel) {
                double sample = input[channel] * gain;

                // Samples were divided by 32768 but are scaled back by 32767, and clamping keeps
                // the result within the short range.
                int scaledSample = (int) (sample * 32767.);
                scaledSample = MathUtils2.clamp(scaledSample, -32768, 32767);
                outputBuffer.put((short) scaledSample);
            }
        }

        // Writes through the ShortBuffer view do not move byteBuffer1's position, so it is set by
        // hand before flip marks the written bytes for reading.
        byteBuffer1.position(frameCount * 2 * channelCount);
        byteBuffer1.flip();
    }

    @Override
    public final void onFlush() {
        // Clears filter history and envelope so the next stream starts without carry-over; the
        // coefficients and channel count are kept.
        ArrayUtils.clear(previousInput);
        ArrayUtils.clear(highPassState);
        peakLevel = 0;
        gain = 1;
    }
}
