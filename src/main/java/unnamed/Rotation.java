package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Turns the stereo image of 16-bit PCM audio by angle degrees, clockwise unless flipped. Mono
 * audio passes through.
 */
public final class Rotation extends BaseAudioProcessor {
    public volatile float angle;
    public volatile boolean flipped;

    public Rotation(float angle, boolean flipped) {
        this.angle = angle;
        this.flipped = flipped;
    }

    @Override
    public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat format) throws AudioProcessor.UnhandledAudioFormatException {
        if (format.encoding != C.ENCODING_PCM_16BIT) {
            throw new AudioProcessor.UnhandledAudioFormatException(format);
        }
        // Only stereo has an image to turn.
        return format.channelCount == 2 ? format : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public void queueInput(ByteBuffer input) {
        double theta = Math.toRadians(flipped ? angle : -angle);
        float cos = (float) Math.cos(theta);
        float sin = (float) Math.sin(theta);
        ByteBuffer output = replaceOutputBuffer(input.remaining());
        input.order(ByteOrder.LITTLE_ENDIAN);
        while (input.remaining() >= 4) {
            short left = input.getShort();
            short right = input.getShort();
            output.putShort(PcmMath.clamp16(left * cos - right * sin));
            output.putShort(PcmMath.clamp16(left * sin + right * cos));
        }
        output.flip();
    }
}
