package unnamed;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Places a clip's sound: x pans from left (-1) to right (1), and the distance from the listener
 * (x, y, z) lowers the level as 1 / (1 + distance). At (0, 0, 0) the sound passes unchanged.
 * Works on 16-bit PCM; mono input only gets the level change.
 */
public final class SpatialAudioProcessor extends BaseAudioProcessor {
    public volatile float x;
    public volatile float y;
    public volatile float z;
    private int channelCount = 2;

    public SpatialAudioProcessor(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    protected AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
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
        float pan = Math.max(-1.0f, Math.min(1.0f, this.x));
        double distance = Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
        float level = (float) (1.0 / (1.0 + distance));
        float left = level * Math.min(1.0f, 1.0f - pan);
        float right = level * Math.min(1.0f, 1.0f + pan);
        int channels = Math.max(this.channelCount, 1);
        int frame = 0;
        while (input.remaining() >= 2) {
            int channel = frame % channels;
            float gain = channels < 2 ? level : channel == 0 ? left : channel == 1 ? right : level;
            float sample = input.getShort() * gain;
            output.putShort((short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(sample))));
            frame++;
        }
        input.position(input.limit());
        output.flip();
    }
}
