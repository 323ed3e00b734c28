/*
 * Sink wrapper that turns any IOException from write, flush or close into a call to the error
 * handler instead of a thrown exception, and remembers that a failure happened.
 */
package unnamed;

import java.io.IOException;

public final class ErrorTolerantOutputStream extends ForwardingSink {
    /**
     * Set by the first IOException and never cleared; from then on write discards data, while
     * flush and close still reach the delegate.
     */
    public boolean failed;
    public final MultiActionCallback errorHandler;

    public ErrorTolerantOutputStream(BaseSink delegate, MultiActionCallback errorHandler) {
        super(delegate);
        this.errorHandler = errorHandler;
    }

    @Override
    public final void close() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public final void write(long byteCount, Buffer2 buffer) {
        if (this.failed) {
            // Skipping consumes byteCount bytes from the buffer just as a real write would, so
            // callers see no difference after a failure.
            buffer.skip(byteCount);
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.write(byteCount, buffer);
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.errorHandler.invoke(e);
        }
    }
}
