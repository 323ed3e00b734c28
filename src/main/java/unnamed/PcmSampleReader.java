/*
 * Reads one signed 16-bit little-endian sample from interleaved PCM bytes. With more than one
 * channel it returns the average over all channels and ignores channelIndex.
 */
package unnamed;

public abstract class PcmSampleReader {

    public static int readSampleAverage(
            byte[] pcm, int sampleIndex, int channelIndex, int channelCount, int bytesPerSample) {
        int frameOffset = sampleIndex * bytesPerSample;
        if (1 < channelCount) {
            int sum = 0;
            for (int c = 0; c < channelCount; c++) {
                int offset = frameOffset + (c * 2);
                // Low byte first: the bytes 0x34, 0x12 give 0x1234, which is 4660; the short cast
                // restores the sign. Integer division truncates the average toward zero.
                sum += (short) ((pcm[offset + 1] << 8) | (pcm[offset] & 0xFF));
            }
            return sum / channelCount;
        } else {
            int offset = frameOffset + Math.min(channelIndex, channelCount - 1) * 2;
            return (short) ((pcm[offset + 1] << 8) | (pcm[offset] & 0xFF));
        }
    }
}
