/*
 * Applies the voice effect named by value to interleaved 16-bit PCM, one sample at a time.
 * onConfigure accepts only 16-bit PCM and records the sample rate and channel count. onFlush sizes
 * the echo line and the per-channel filter states from those values, so it must run before
 * queueInput indexes those arrays. queueInput tracks the current channel and frame as it walks
 * each buffer.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The voice effect named by value on 16-bit PCM audio: "robot" (ring modulation at 50 Hz),
 * "echo" (a 250 ms echo at 40%) or "radio" (a 300-3000 Hz band with soft clipping). Other names,
 * such as the pitch effects, pass the audio through.
 */
public final class Text extends BaseAudioProcessor {
    public volatile String value;
    private int sampleRate;
    private int channels;
    private long frameIndex;
    private short[] echo = new short[0];
    private int echoPosition;
    private float[] lowState = new float[0];
    private float[] highState = new float[0];
    private float[] highPrevious = new float[0];

    public Text(String value) {
        this.value = value;
    }

    @Override
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException {
        if (format.encoding != C.ENCODING_PCM_16BIT) {
            throw new AudioProcessor.UnhandledAudioFormatException(format);
        }
        sampleRate = format.sampleRate;
        channels = Math.max(1, format.channelCount);
        return format;
    }

    @Override
    protected void onFlush() {
        frameIndex = 0;
        // The echo line holds a quarter second of interleaved samples: 48000 Hz stereo gives 12000
        // × 2 = 24000 slots, so each slot is read again exactly 250 ms later.
        echo = new short[sampleRate / 4 * channels];
        echoPosition = 0;
        lowState = new float[channels];
        highState = new float[channels];
        highPrevious = new float[channels];
    }

    @Override
    public void queueInput(ByteBuffer input) {
        // The effect name is read once per buffer, so a change from another thread takes effect
        // from the next buffer.
        String effect = value == null ? "" : value;
        ByteBuffer output = replaceOutputBuffer(input.remaining());
        input.order(ByteOrder.LITTLE_ENDIAN);
        int channel = 0;
        // One-pole coefficients for the radio band: low pass at 3000 Hz, high pass at 300 Hz.
        float lowAlpha = (float) (1 - Math.exp(-2 * Math.PI * 3000.0 / Math.max(1, sampleRate)));
        float highAlpha = (float) Math.exp(-2 * Math.PI * 300.0 / Math.max(1, sampleRate));
        // A trailing odd byte is left unread in input.
        while (input.remaining() >= 2) {
            float sample = input.getShort();
            switch (effect) {
                case "robot":
                    sample *= (float) Math.sin(2 * Math.PI * 50.0 * frameIndex / Math.max(1, sampleRate));
                    break;
                case "echo":
                    if (echo.length > 0) {
                        sample += 0.4f * echo[echoPosition];
                        // The mixed sample is stored rather than the dry one, so each repeat comes
                        // back at 40% of the one before.
                        echo[echoPosition] = PcmMath.clamp16(sample);
                        echoPosition = (echoPosition + 1) % echo.length;
                    }
                    break;
                case "radio":
                    lowState[channel] += lowAlpha * (sample - lowState[channel]);
                    float band = highAlpha * (highState[channel] + lowState[channel] - highPrevious[channel]);
                    highPrevious[channel] = lowState[channel];
                    highState[channel] = band;
                    // Soft clipping: a band of 12000 gives tanh(1) × 16000 ≈ 12186, and the output
                    // never goes past ±16000.
                    sample = (float) (Math.tanh(band / 12000.0) * 16000.0);
                    break;
                default:
                    break;
            }
            output.putShort(PcmMath.clamp16(sample));
            channel++;
            // All channels of one frame share a frameIndex, so the robot sine stays in phase
            // across channels.
            if (channel == channels) {
                channel = 0;
                frameIndex++;
            }
        }
        output.flip();
    }
}
