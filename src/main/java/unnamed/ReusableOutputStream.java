package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A buffered stream whose buffer is kept for the next target: reset points it at a new stream
 * after the previous one was closed.
 */
public final class ReusableOutputStream extends BufferedOutputStream {
    public boolean closed;

    public ReusableOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void close() throws IOException {
        closed = true;
        Throwable error = null;
        try {
            flush();
        } catch (Throwable e) {
            error = e;
        }
        try {
            out.close();
        } catch (Throwable e) {
            if (error == null) {
                error = e;
            }
        }
        if (error instanceof IOException) {
            throw (IOException) error;
        }
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        if (error != null) {
            throw new IOException(error);
        }
    }

    /** Points the stream at out; the previous stream must have been closed. */
    public void reset(OutputStream out) {
        Assertions.checkState(closed);
        this.out = out;
        this.count = 0;
        this.closed = false;
    }
}
