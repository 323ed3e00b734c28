/*
 * An output sink that throws away every byte, checking only that array ranges are valid.
 */
package unnamed;

import java.io.OutputStream;

/** An output stream that drops everything written to it. */
public final class DiscardingStream extends OutputStream {
    public final int kind;

    public DiscardingStream(int kind) {
        this.kind = kind;
    }

    @Override
    public void write(int b) {
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // Bounds are checked even though nothing is copied, so bad ranges still fail.
        if (off < 0 || len < 0 || off + len > b.length) {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public String toString() {
        return "ByteStreams.nullOutputStream()";
    }
}
