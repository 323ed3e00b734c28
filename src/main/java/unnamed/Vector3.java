package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Places 16-bit PCM audio at a point around the listener: x pans it left (-1) to right (1), and
 * the distance from the listener to (x, y, z) lowers its level (1 / (1 + distance)).
 */
public final class Vector3 extends BaseAudioProcessor {
    public volatile float x;
    public volatile float y;
    public volatile float z;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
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
        int channels = inputAudioFormat.channelCount;
        float px = x;
        float distance = (float) Math.sqrt(px * px + y * y + z * z);
        float gain = 1f / (1f + distance);
        // Constant-power pan; scaled by sqrt 2 so the centre keeps its level.
        double pan = (Math.max(-1f, Math.min(1f, px)) + 1.0) * Math.PI / 4.0;
        float left = (float) (Math.cos(pan) * Math.sqrt(2.0)) * gain;
        float right = (float) (Math.sin(pan) * Math.sqrt(2.0)) * gain;
        int remaining = input.remaining();
        ByteBuffer output = replaceOutputBuffer(remaining);
        input.order(ByteOrder.LITTLE_ENDIAN);
        int channel = 0;
        while (input.remaining() >= 2) {
            float factor = channels == 2 ? (channel == 0 ? left : right) : gain;
            output.putShort(PcmMath.clamp16(input.getShort() * factor));
            channel = (channel + 1) % Math.max(1, channels);
        }
        output.flip();
    }
}
