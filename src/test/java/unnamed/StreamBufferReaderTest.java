/*
 * Runs a MediaTrackSample's header write and payload write inside runBlocking, collects everything
 * they emit into one byte array, and compares that array with the expected RTMP chunk bytes. One
 * test splits a ten-byte audio payload at chunk size 4. The other uses a timestamp too large for
 * the header's timestamp field.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

/** An RTMP message goes out as its type 0 header, then payload slices split by type 3 headers. */
public class StreamBufferReaderTest {
    private static byte[] send(MediaTrackSample sample, int chunkSize) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ChunkOutput target = out::write;
        // readChunk writes the header first; readFully then writes the payload in pieces of at
        // most chunkSize bytes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            sample.readChunk(target, cont);
            return sample.readFully(target, chunkSize, cont);
        });
        return out.toByteArray();
    }

    @Test
    public void audioSampleIsChunked() throws Exception {
        byte[] data = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        // Audio (kind 0) uses chunk stream 7; message stream 1, timestamp 5 ms.
        MediaTrackSample sample = new MediaTrackSample(new AudioPacket(data, 10, 5), 1, 0);
        // With chunk size 4, the ten payload bytes go out as slices of 4, 4 and 2, with a one-byte
        // continuation header before the second and third slices.
        byte[] expected = {
                0x07, 0, 0, 5, 0, 0, 10, 8, 1, 0, 0, 0,
                0, 1, 2, 3, (byte) 0xC7, 4, 5, 6, 7, (byte) 0xC7, 8, 9};
        assertArrayEquals(expected, send(sample, 4));
    }

    @Test
    public void extendedTimestampFollowsHeader() throws Exception {
        MediaTrackSample sample = new MediaTrackSample(new AudioPacket(new byte[] {42}, 1, 0x1000000L), 1, 1);
        // 0x1000000 doesn't fit the three-byte timestamp field, so that field is filled with 0xFF
        // and the full value follows the header as four more bytes.
        byte[] expected = {0x06, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, 0, 0, 1, 9, 1, 0, 0, 0, 1, 0, 0, 0, 42};
        assertArrayEquals(expected, send(sample, 128));
    }
}
