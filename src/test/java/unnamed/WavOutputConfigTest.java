/*
 * Drives WavOutputConfig through open, write and release against a temporary file, then reads back
 * the bytes. The first test checks the 44-byte header's fields, including the sizes written at
 * release, and that the samples follow in write order. The other tests show that a second open
 * doesn't change the format and that writes made before any open leave no file behind.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The radio capture's WAV writer: header fields, sizes after release, samples appended as given. */
public class WavOutputConfigTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesPcmWithFinalSizesInTheHeader() throws Exception {
        WavOutputConfig wav = new WavOutputConfig();
        wav.outputFile = folder.newFile("take.wav");
        wav.open(48000, 1);
        ByteBuffer samples = ByteBuffer.wrap(new byte[]{1, 2, 3, 4, 5, 6});
        wav.write(samples);
        // The caller's buffer is left where it was.
        assertEquals(0, samples.position());
        wav.write(ByteBuffer.wrap(new byte[]{7, 8}));
        wav.release();

        byte[] bytes = Files.readAllBytes(wav.outputFile.toPath());
        // A 44-byte header plus the 6 and 2 sample bytes written.
        assertEquals(44 + 8, bytes.length);
        ByteBuffer header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(bytes, 0, 4, "US-ASCII"));
        // The RIFF size counts everything after its own first 8 bytes: the remaining 36 header
        // bytes plus 8 data bytes.
        assertEquals(36 + 8, header.getInt(4));
        assertEquals("WAVE", new String(bytes, 8, 4, "US-ASCII"));
        assertEquals(1, header.getShort(22));
        assertEquals(48000, header.getInt(24));
        // Byte rate is sample rate times channels times 2 bytes per 16-bit sample: 48000 × 1 × 2.
        assertEquals(48000 * 2, header.getInt(28));
        assertEquals(16, header.getShort(34));
        // The data chunk's size field holds the 8 sample bytes.
        assertEquals(8, header.getInt(40));
        byte[] data = new byte[8];
        System.arraycopy(bytes, 44, data, 0, 8);
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8}, data);
    }

    @Test
    public void aSecondOpenKeepsTheFirstFormat() throws Exception {
        WavOutputConfig wav = new WavOutputConfig();
        wav.outputFile = folder.newFile("take.wav");
        wav.open(44100, 2);
        // The second open is ignored, so the header keeps stereo at 44100.
        wav.open(22050, 1);
        wav.release();
        ByteBuffer header = ByteBuffer.wrap(Files.readAllBytes(wav.outputFile.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(2, header.getShort(22));
        assertEquals(44100, header.getInt(24));
    }

    @Test
    public void writesBeforeOpenAreDropped() throws Exception {
        WavOutputConfig wav = new WavOutputConfig();
        File missing = new File(folder.getRoot(), "never.wav");
        wav.outputFile = missing;
        wav.write(ByteBuffer.wrap(new byte[]{1, 2}));
        wav.release();
        // A release with no open before it creates no file.
        assertFalse(missing.exists());
    }
}
