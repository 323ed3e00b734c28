/*
 * Reads a whole InputStream into one byte array. readAllBytes fills a deque with ever larger
 * chunks, and concatBuffers joins them into an array exactly as long as the bytes read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
    static {
        new DiscardingStream(0);
    }

    /**
     * i is the count of valid bytes. An empty deque yields an empty array, and a first chunk of
     * exactly i bytes is returned without copying.
     */
    public static byte[] concatBuffers(ArrayDeque arrayDeque, int i) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) arrayDeque.remove();
        if (first.length == i) {
            return first;
        }
        int remaining = i - first.length;
        // copyOf copies the first chunk and pads or cuts it to i, and later chunks fill the rest.
        // For example, chunks of 128 and 512 with i = 300 copy 128 bytes, then 172 bytes from the
        // second chunk at offset 128.
        byte[] result = Arrays.copyOf(first, i);
        while (remaining > 0) {
            byte[] chunk = (byte[]) arrayDeque.remove();
            int count = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, i - remaining, count);
            remaining -= count;
        }
        return result;
    }

    // Reads into growing chunks until the stream ends or the maximum array size is reached.
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        // Throws NullPointerException for a null stream before anything is read.
        inputStream.getClass();
        ArrayDeque arrayDeque = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk is 128 bytes.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        while (total < 2147483639) {
            int chunkSize = Math.min(bufferSize, 2147483639 - total);
            byte[] chunk = new byte[chunkSize];
            arrayDeque.add(chunk);
            int offset = 0;
            while (offset < chunkSize) {
                // read may return fewer bytes than asked, so this loop repeats until the chunk is
                // full. At end of stream, concatBuffers drops the unfilled tail of the last chunk.
                int read = inputStream.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    return concatBuffers(arrayDeque, total);
                }
                offset += read;
                total += read;
            }
            // Chunk sizes grow fourfold below 4096 and twofold after that: 128, 512, 2048, 8192,
            // 16384. saturatedCast keeps the product within int range.
            bufferSize = IntCasts.saturatedCast((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
        }
        // At the cap one more byte is probed, and any further data means the input cannot fit.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatBuffers(arrayDeque, 2147483639);
    }
}
