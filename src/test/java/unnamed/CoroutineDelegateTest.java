/*
 * Exercises CoroutineDelegate as a segmented byte buffer and ByteSource as a reader that fills
 * from an InputStream only as far as asked. Bytes go in through the delegate's own write methods
 * and the TextWriter and ByteWriter helpers. They come out through read, getByte and skip, or
 * through writeAll, which moves them from one buffer into another.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class CoroutineDelegateTest {
    /**
     * Reads the whole buffered size in one call and checks the count. A negative return counts as
     * 0, so reading from an empty source passes only when size was also 0.
     */
    private static byte[] drain(CoroutineDelegate buffer) throws Exception {
        byte[] out = new byte[(int) buffer.size];
        int n = buffer.read(out, 0, out.length);
        assertEquals(out.length, Math.max(n, 0));
        return out;
    }

    @Test
    public void shortsAreBigEndianAndTextIsUtf8() throws Exception {
        CoroutineDelegate out = new CoroutineDelegate();
        out.writeShort((short) 0x0303);
        out.writeByte((byte) 32);
        TextWriter.writeUtf8(out, "é");
        // The short 0x0303 is written high byte first, then the space byte 32, then é as its
        // two-byte UTF-8 form.
        assertArrayEquals(new byte[]{3, 3, 32, (byte) 0xC3, (byte) 0xA9}, drain(out));
        assertTrue(out.exhausted());
    }

    @Test
    public void writesSpanSegmentsAndMovesBetweenBuffers() {
        // Two full segments plus 100 bytes, so the data spans three segments. Each byte holds its
        // own index, truncated to a byte.
        byte[] data = new byte[Segment.SIZE * 2 + 100];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        CoroutineDelegate ext = new CoroutineDelegate();
        ByteWriter.write(ext, data);
        assertEquals(data.length, Buffers.sizeOf(ext));

        CoroutineDelegate out = new CoroutineDelegate();
        out.writeShort((short) 7);
        out.writeAll(ext);
        // writeAll empties the source buffer rather than copying it.
        assertEquals(0, ext.size);
        assertEquals(data.length + 2, out.size);
        // The two leading short bytes shift every data index by 2, so data[SIZE + 5] sits at out
        // index SIZE + 7, inside the second segment.
        assertEquals(data[Segment.SIZE + 5], out.getByte(Segment.SIZE + 7));

        // Skipping SIZE + 2 bytes drops the short and the first SIZE data bytes, so the head is
        // now data[SIZE].
        out.skip(Segment.SIZE + 2);
        assertEquals(data[Segment.SIZE], out.getByte(0));
    }

    @Test
    public void streamSourceRequestsOnlyWhatItNeeds() throws Exception {
        byte[] gif = "GIF89a-rest".getBytes("US-ASCII");
        ByteSource source = new ByteSource(new ByteArrayInputStream(gif));
        assertTrue(source.rangeEquals(0L, new ByteString("GIF89a".getBytes("US-ASCII"))));
        assertFalse(source.rangeEquals(0L, new ByteString("GIF87a".getBytes("US-ASCII"))));
        // Asking for one byte past the eleven in the stream returns false instead of throwing.
        assertFalse(source.request(gif.length + 1));

        // seek(7) passes over "GIF89a-", which leaves the four bytes "rest".
        source.seek(7);
        byte[] rest = new byte[4];
        assertEquals(4, source.read(rest, 0, 4));
        assertArrayEquals("rest".getBytes("US-ASCII"), rest);
        assertTrue(source.exhausted());
    }
}
