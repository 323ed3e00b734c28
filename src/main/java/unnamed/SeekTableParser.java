/*
 * Reads a seek table block of 18-byte entries (an 8-byte time, an 8-byte offset and 2 skipped
 * bytes) into parallel time and offset arrays. It stops at a time of -1 and leaves the reader just
 * past the block.
 */
package unnamed;

import java.util.Arrays;

public abstract class SeekTableParser {
    public static DataSourceFactory2 parseSeekTable(ByteReader reader) {
        reader.skipBytes(1);
        // block length in bytes; each entry takes 18 bytes
        int sizeOfAudioData = reader.readInt();
        if (sizeOfAudioData < 0) {
            throw new IllegalArgumentException("Invalid seek table size: " + sizeOfAudioData);
        }
        // The end is measured from the position after the length field, so the final skip lands
        // just past the block even when reading stops early.
        long audioEndOffset = reader.position + (long) sizeOfAudioData;
        int entryCount = sizeOfAudioData / 18;
        // arrays grow as entries are actually read
        long[] timesUs = new long[Math.min(entryCount, 64)];
        long[] offsets = new long[timesUs.length];
        int count = 0;
        for (int i = 0; i < entryCount; i++) {
            long j = reader.readLong();
            if (j == -1) {
                break;
            }
            if (count == timesUs.length) {
                // For example, 1800 bytes give 100 entries, a starting capacity of 64, and then
                // min(100, 128) = 100.
                int newLength = Math.min(entryCount, Math.max(1, count * 2));
                timesUs = Arrays.copyOf(timesUs, newLength);
                offsets = Arrays.copyOf(offsets, newLength);
            }
            timesUs[count] = j;
            offsets[count] = reader.readLong();
            reader.skipBytes(2);
            count++;
        }
        // Trims both arrays to the entries actually read, so their lengths always match count.
        if (count != timesUs.length) {
            timesUs = Arrays.copyOf(timesUs, count);
            offsets = Arrays.copyOf(offsets, count);
        }
        reader.skipBytes((int) (audioEndOffset - reader.position));
        return new DataSourceFactory2(23, timesUs, offsets);
    }
}
