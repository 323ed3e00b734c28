/*
 * Delegates every read, skip and close to another stream. available reports a fixed 1073741824
 * until any read reports end of input, and 0 from then on.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class RemainingInputStream extends InputStream {
    public final InputStream in;
    public int remaining;

    public RemainingInputStream(InputStream in) {
        this.in = in;
        // The count is not reduced as bytes are read, so available never reflects progress; only
        // reaching the end changes it.
        this.remaining = 1073741824;
    }

    @Override
    public final int available() {
        return this.remaining;
    }

    @Override
    public final void close() throws IOException {
        this.in.close();
    }

    @Override
    public final int read() throws IOException {
        int read = this.in.read();
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override
    public final long skip(long j) throws IOException {
        // Skipping never changes remaining, even if it runs to the end of the stream.
        return this.in.skip(j);
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        int read = this.in.read(bArr);
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.in.read(bArr, i, i2);
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }
}
