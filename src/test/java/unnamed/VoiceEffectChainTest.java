/*
 * Feeds 16-bit little-endian samples through an AudioEffectFilter built from a chain string and
 * configured for 48 kHz stereo, then reads back the processed samples. The tests check that an
 * empty chain leaves samples unchanged, that a decibel gain scales every sample, and that an
 * over-loud result is held at the 16-bit limits.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The clip voice effect chain the editor preview plays through (AudioEffectFilter over Reverb). */
@RunWith(RobolectricTestRunner.class)
public class VoiceEffectChainTest {

    private static short[] run(String chain, short[] samples) throws Exception {
        AudioEffectFilter filter = new AudioEffectFilter(chain);
        filter.configure(new AudioProcessor.AudioFormat(48000, 2, C.ENCODING_PCM_16BIT));
        // Two bytes per sample; flip sets the limit to the bytes written and rewinds, so
        // queueInput reads all of them.
        ByteBuffer in = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (short s : samples) {
            in.putShort(s);
        }
        in.flip();
        filter.queueInput(in);
        ByteBuffer out = filter.getOutput().order(ByteOrder.LITTLE_ENDIAN);
        short[] result = new short[out.remaining() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = out.getShort();
        }
        return result;
    }

    @Test
    public void anEmptyChainPassesAudioThroughUnchanged() throws Exception {
        short[] samples = {1000, -1000, 20000, -20000};

        short[] out = run("", samples);

        assertEquals(4, out.length);
        for (int i = 0; i < samples.length; i++) {
            assertEquals(samples[i], out[i]);
        }
    }

    @Test
    public void gainInDecibelsScalesEverySample() throws Exception {
        // +6.0206 dB doubles the level.
        short[] out = run("gain=6.0206", new short[] {1000, -1000});

        // The tolerance of 2 allows for rounding when the decibel value is turned into a factor.
        assertEquals(2000, out[0], 2);
        assertEquals(-2000, out[1], 2);
    }

    @Test
    public void loudSamplesAreClippedInsteadOfWrappingAround() throws Exception {
        // 12 dB multiplies by about 3.98, so 20000 would become about 79600, which is beyond
        // 32767; the assertions expect ±32767 rather than a wrapped value.
        short[] out = run("gain=12", new short[] {20000, -20000});

        assertEquals(32767, out[0]);
        assertEquals(-32767, out[1]);
    }
}
