package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/**
 * Writes 16-bit PCM into a WAV file: the file is opened (with the given rate and channel count in
 * its header) on the first samples, and release writes the final sizes into the header and closes
 * it. Write failures stop the capture; the file is then as far as it got.
 */
public final class WavOutputConfig {
    public File outputFile;
    public int sampleRate = 44100;
    public int channelCount = 2;
    private RandomAccessFile out;
    private long dataBytes;
    private boolean failed;

    /** Opens the file for this format, unless it is open already. */
    public final synchronized void open(int sampleRate, int channelCount) {
        if (out != null || failed) {
            return;
        }
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        try {
            out = new RandomAccessFile(outputFile, "rw");
            out.setLength(0);
            out.write(header(0));
        } catch (IOException e) {
            failed = true;
            out = null;
        }
    }

    /** Appends the buffer's remaining samples; the buffer's position is left as it was. */
    public final synchronized void write(ByteBuffer samples) {
        if (out == null) {
            return;
        }
        ByteBuffer copy = samples.duplicate();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        try {
            out.write(bytes);
            dataBytes += bytes.length;
        } catch (IOException e) {
            failed = true;
        }
    }

    /** Finishes the header and closes the file. */
    public final synchronized void release() {
        if (out == null) {
            return;
        }
        try {
            out.seek(0);
            out.write(header(dataBytes));
            out.close();
        } catch (IOException ignored) {
            // The samples are written; only the sizes in the header may be off.
        }
        out = null;
    }

    private byte[] header(long dataSize) {
        int byteRate = sampleRate * channelCount * 2;
        ByteBuffer header = ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        header.put(new byte[]{'R', 'I', 'F', 'F'}).putInt((int) (36 + dataSize)).put(new byte[]{'W', 'A', 'V', 'E'});
        header.put(new byte[]{'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) channelCount);
        header.putInt(sampleRate).putInt(byteRate).putShort((short) (channelCount * 2)).putShort((short) 16);
        header.put(new byte[]{'d', 'a', 't', 'a'}).putInt((int) dataSize);
        return header.array();
    }
}
