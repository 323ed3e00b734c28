/*
 * A buffered output stream that can be reopened. close flushes and closes the target and marks the
 * stream closed, and reset, guarded by the closed flag, points it at a new target with an empty
 * buffer.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public final class ReusableBufferedStream extends BufferedOutputStream {
    public boolean closed;

    public ReusableBufferedStream(OutputStream outputStream) {
        super(outputStream);
    }

    public ReusableBufferedStream(OutputStream outputStream, int i) {
        super(outputStream, i);
    }

    // Points a closed stream at a new target so it can be used again.
    public final void reset(OutputStream outputStream) {
        // The check is on the closed flag, so reset expects close to have run first.
        StateChecks.checkState(this.closed);
        this.out = outputStream;
        // Drops any bytes left in the buffer, such as ones a failed flush did not write.
        this.count = 0;
        this.closed = false;
    }

    @Override
    public final void close() {
        try {
            // Set first, so the stream counts as closed even when flush or the target's close
            // throws.
            this.closed = true;
            Throwable failure;
            try {
                flush();
                failure = null;
            } catch (Throwable e) {
                failure = e;
            }
            try {
                // Runs even after a failed flush; if both steps fail, the flush error is the one
                // thrown.
                this.out.close();
            } catch (Throwable e) {
                if (failure == null) {
                    failure = e;
                }
            }
            if (failure != null) {
                String str = AtomTypeNames.TYPE;
                throw failure;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception that close() does not declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
