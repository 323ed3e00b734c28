/*
 * Drives media3 audio processors directly, without a player, by pushing one buffer of 16-bit PCM
 * through each and reading back what it emits. The run helper configures, flushes, queues and
 * drains, in that order. Three tests check spatial attenuation, a channel rotation and an echo
 * delay against samples worked out by hand. The last test instead checks how TlsCipherSuiteSet
 * splits cipher-suite and signature names into algorithm parts in its strict and compatible sets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.C;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The clip audio processors the editor export adds, and the cipher-suite decomposition of TLS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClipAudioProcessorsTest {

    /**
     * Returns only what a single queueInput call yields from getOutput, so any samples a processor
     * holds back for later calls are not seen. Samples are written and read as two little-endian
     * bytes each.
     */
    private static short[] run(BaseAudioProcessor processor, int sampleRate, int channels, short[] samples) throws Exception {
        processor.configure(new AudioProcessor.AudioFormat(sampleRate, channels, C.ENCODING_PCM_16BIT));
        // Calling flush after configure makes the pending format active before input is queued;
        // BaseAudioProcessor applies a pending configuration on flush.
        processor.flush();
        // The buffer is sized at two bytes per sample. The flip below sets its limit to the
        // written length before it is handed over.
        ByteBuffer in = ByteBuffer.allocateDirect(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (short s : samples) {
            in.putShort(s);
        }
        in.flip();
        processor.queueInput(in);
        ByteBuffer out = processor.getOutput().order(ByteOrder.LITTLE_ENDIAN);
        short[] result = new short[out.remaining() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = out.getShort();
        }
        return result;
    }

    @Test
    public void aSourceAtTheListenerKeepsItsLevelAndOneAtDistanceOneIsHalved() throws Exception {
        // With the source at the origin the distance is 0. The 1 / (1 + distance) gain used in the
        // next case is then 1, so both samples pass unchanged.
        short[] near = run(new SpatialAudioProcessor(0f, 0f, 0f), 48000, 2, new short[]{1000, -1000});
        assertEquals(1000, near[0]);
        assertEquals(-1000, near[1]);

        // Straight ahead at distance 1: 1 / (1 + 1) on both channels.
        short[] far = run(new SpatialAudioProcessor(0f, 0f, 1f), 48000, 2, new short[]{1000, 1000});
        assertEquals(500, far[0]);
        assertEquals(500, far[1]);
    }

    @Test
    public void aQuarterTurnMovesTheLeftChannelToTheRightOne() throws Exception {
        // A 90 degree turn on a stereo frame of left 1000, right 0 gives left 0 and right -1000.
        // The signal lands on the right channel with its sign flipped.
        short[] out = run(new Rotation(90f, false), 48000, 2, new short[]{1000, 0});

        assertEquals(0, out[0]);
        assertEquals(-1000, out[1]);
    }

    @Test
    public void theEchoRepeatsAnImpulseAQuarterSecondLaterAtFortyPercent() throws Exception {
        // Mono at 400 Hz: the echo line is 100 samples long.
        short[] samples = new short[120];
        // A single impulse at the first sample. The output should keep it at index 0, hold a 40
        // percent copy (10000 * 0.4 = 4000) at index 100, and stay silent in between, which is
        // checked at index 50.
        samples[0] = 10000;

        short[] out = run(new Text("echo"), 400, 1, samples);

        assertEquals(10000, out[0]);
        assertEquals(4000, out[100]);
        assertEquals(0, out[50]);
    }

    @Test
    public void aSuiteSplitsIntoItsAlgorithmsAndUnknownNamesFallBackToTheBaseSplit() {
        // The same suite name goes through both the strict and the compatible set, so their
        // results can be compared.
        Set strict = TlsCipherSuiteSet.strict.getCipherSuites("TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256");
        Set compatible = TlsCipherSuiteSet.compatible.getCipherSuites("TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256");

        assertTrue(strict.contains("ECDHE_RSA") && strict.contains("AES_128_GCM") && strict.contains("SHA-256"));
        // Strict keeps the key exchange ECDHE_RSA as one part, while compatible also lists its
        // halves ECDHE and RSA.
        assertTrue(!strict.contains("RSA") && compatible.contains("RSA") && compatible.contains("ECDHE"));
        // The renegotiation SCSV (id 255) is not a real suite: the name is split as an algorithm.
        Set scsv = TlsCipherSuiteSet.strict.getCipherSuites("TLS_EMPTY_RENEGOTIATION_INFO_SCSV");
        assertEquals(1, scsv.size());
        // A signature algorithm name is split too. Both the bare digest SHA256 and its hyphenated
        // form SHA-256 come back, plus RSA.
        Set signature = TlsCipherSuiteSet.strict.getCipherSuites("SHA256withRSA");
        assertTrue(signature.contains("SHA256") && signature.contains("SHA-256") && signature.contains("RSA"));
    }
}
