/*
 * Rotates the stereo field of 16-bit little-endian PCM by treating each left/right sample pair as
 * a 2-D vector; onConfigure admits the format and records its channel count, and queueInput either
 * copies a buffer unchanged or rotates it frame by frame.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Turns a clip's stereo image by angle degrees, clockwise unless flipped: each (left, right)
 * pair is rotated as a vector. Angle 0, or input that is not stereo 16-bit PCM, passes unchanged.
 */
public final class Rotation extends BaseAudioProcessor {
    public volatile float angle;
    public volatile boolean flipped;
    private int channelCount = 2;

    public Rotation(float angle, boolean flipped) {
        this.angle = angle;
        this.flipped = flipped;
    }

    @Override
    protected AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        // Only encoding 2 passes; any other is refused before any buffer flows.
        if (inputAudioFormat.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
        }
        this.channelCount = inputAudioFormat.channelCount;
        return inputAudioFormat;
    }

    @Override
    public void queueInput(ByteBuffer input) {
        int size = input.remaining();
        ByteBuffer output = replaceOutputBuffer(size);
        input.order(ByteOrder.LITTLE_ENDIAN);
        output.order(ByteOrder.LITTLE_ENDIAN);
        if (this.channelCount != 2 || this.angle == 0.0f) {
            output.put(input);
            output.flip();
            return;
        }
        // Flipping negates the angle; e.g. 90° gives cos≈0 and sin 1, so a frame (1000, 0) becomes
        // (0, -1000).
        double radians = Math.toRadians(this.flipped ? -this.angle : this.angle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        while (input.remaining() >= 4) {
            float left = input.getShort();
            float right = input.getShort();
            output.putShort(clamp(left * cos + right * sin));
            output.putShort(clamp(right * cos - left * sin));
        }
        // A trailing partial frame of fewer than 4 bytes is dropped rather than left unconsumed.
        input.position(input.limit());
        output.flip();
    }

    /**
     * Rotated pairs can exceed 16 bits: at 45°, (32767, 32767) gives about 46339 on the left,
     * clamped to 32767.
     */
    private static short clamp(float sample) {
        return (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(sample)));
    }
}
