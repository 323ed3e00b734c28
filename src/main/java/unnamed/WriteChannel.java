package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A byte channel: writers add bytes to {@link #writeBuffer}; {@link #flushIfNeeded} moves them to
 * the output once {@link #FLUSH_SIZE} bytes have gathered, {@link #flush} at any time.
 */
public class WriteChannel {
    /** Buffered bytes at which flushIfNeeded writes them out. */
    public static final int FLUSH_SIZE = 4096;

    public final OutputStream output;
    public final CoroutineDelegate writeBuffer = new CoroutineDelegate();

    public WriteChannel(OutputStream output) {
        this.output = output;
    }

    /** Flushes the channel when its buffer holds at least FLUSH_SIZE bytes. */
    public static void flushIfNeeded(WriteChannel channel) throws IOException {
        if (channel.writeBuffer.size >= FLUSH_SIZE) {
            channel.flush();
        }
    }

    /** Writes every buffered byte to the output and flushes it. */
    public void flush() throws IOException {
        while (writeBuffer.head != null) {
            Segment s = writeBuffer.head;
            int n = s.size();
            output.write(s.data, s.pos, n);
            writeBuffer.skip(n);
        }
        output.flush();
    }
}
