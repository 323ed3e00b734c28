package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * A GIF read through with its frame delays mended: a graphic control extension (21 F9 04) whose
 * delay is under 2 hundredths of a second gets 10, the delay browsers play such frames at.
 */
public final class FrameDelaySource implements ByteSourceStream {
    static final int MIN_DELAY = 2;
    static final int DEFAULT_DELAY = 10;

    public final ByteSource source;
    private byte[] bytes;
    private int position;

    public FrameDelaySource(ByteSource source) {
        this.source = source;
    }

    @Override
    public long read(long byteCount, Buffer2 sink) {
        if (bytes == null) {
            bytes = rewrite(readAll());
        }
        if (position >= bytes.length) {
            return -1L;
        }
        int count = (int) Math.min(byteCount, bytes.length - position);
        sink.write(bytes, position, count);
        position += count;
        return count;
    }

    private byte[] readAll() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        try {
            int n;
            while ((n = source.read(chunk, 0, chunk.length)) != -1) {
                out.write(chunk, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Raises every too-short frame delay; the delay is the little-endian short 4 bytes on. */
    static byte[] rewrite(byte[] data) {
        for (int i = 0; i + 5 < data.length; i++) {
            if (data[i] == 0x21 && data[i + 1] == (byte) 0xF9 && data[i + 2] == 0x04) {
                int delay = (data[i + 4] & 0xFF) | ((data[i + 5] & 0xFF) << 8);
                if (delay < MIN_DELAY) {
                    data[i + 4] = DEFAULT_DELAY;
                    data[i + 5] = 0;
                }
                i += 5;
            }
        }
        return data;
    }

    @Override
    public Timeout2 timeout() {
        return Timeout2.NONE;
    }

    @Override
    public void close() {
        try {
            if (source.stream != null) {
                source.stream.close();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
