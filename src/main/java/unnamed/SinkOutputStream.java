/*
 * Adapts BufferedSinkWrapper to the OutputStream API by forwarding each write and flush unchanged
 * to the sink.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** Kind 3: an OutputStream writing into a BufferedSinkWrapper. */
public final class SinkOutputStream extends OutputStream {
    public final BufferedSinkWrapper sink;
    public final int kind;

    public SinkOutputStream(BufferedSinkWrapper sink, int kind) {
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public void write(int b) throws IOException {
        // The byte is wrapped in a one-element array. The cast keeps only the low 8 bits of b, as
        // OutputStream requires.
        this.sink.write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        this.sink.write(data, offset, length);
    }

    @Override
    public void flush() throws IOException {
        this.sink.flush();
    }
}
