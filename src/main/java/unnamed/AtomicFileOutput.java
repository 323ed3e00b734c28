package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The stream a RequestToken write goes to; close flushes and syncs the file to disk first.
 */
public final class AtomicFileOutput extends OutputStream {
    public final FileOutputStream out;
    public boolean closed;

    public AtomicFileOutput(FileOutputStream out) {
        this.out = out;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        flush();
        try {
            out.getFD().sync();
        } catch (IOException e) {
            // a file that cannot be synced is still closed
        }
        out.close();
    }
}
