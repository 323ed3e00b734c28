/*
 * Wraps a byte source so that it enforces a declared body length. Reads pass through and are
 * counted. Completion is reported to the exchange at most once: on end of stream, on reaching the
 * expected length, on close, or on the first I/O error. An expected length of -1 disables the
 * overflow check, so only end of stream or close completes it. A length of 0 completes during
 * construction.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource extends ForwardingSource {
    public final long expectedLength;
    public long bytesRead;
    public boolean closed;
    public boolean completed;
    public boolean pendingStart;
    public final FileCacheStore exchange;

    public FixedLengthSource(FileCacheStore exchange, ByteSourceStream delegate, long expectedLength) {
        super(delegate);
        delegate.getClass();
        this.exchange = exchange;
        this.expectedLength = expectedLength;
        this.pendingStart = true;

        if (this.expectedLength == 0L) {
            complete(null);
        }
    }

    public final IOException complete(IOException error) {
        // Once completed, later calls hand back the given error unchanged and do not contact the
        // exchange again.
        if (this.completed) {
            return error;
        }

        this.completed = true;
        // pendingStart is cleared only on an error-free completion.
        if (error == null && this.pendingStart) {
            this.pendingStart = false;
        }

        // The exchange's returned exception, not the argument, becomes the result that callers
        // throw.
        IOException exchangeError = this.exchange.finishExchange(true, false, error);
        return exchangeError;
    }

    @Override
    public final void close() throws IOException {
        // A second close does nothing.
        if (this.closed) {
            return;
        }

        this.closed = true;
        try {
            // The delegate is closed before completion is reported. If that close throws, whatever
            // completion returns is thrown instead.
            super.close();
            complete(null);
        } catch (IOException exception) {
            throw complete(exception);
        }
    }

    @Override
    public final long read(long byteCount, Buffer2 sink) {
        sink.getClass();
        // Reads after close take the illegal-state path.
        if (this.closed) {
            DispatchingAdapter.throwIllegalStateMessage("closed");
            return 0L;
        }

        long result;
        try {
            result = this.delegate.read(byteCount, sink);
            // pendingStart clears after the first delegate read that returns.
            if (this.pendingStart) {
                this.pendingStart = false;
            }

            if (result == -1L) {
                complete(null);
                return -1L;
            }
        } catch (Exception exception) {
            // The delegate's read throws IOException without declaring it; others pass unchanged.
            if (!(exception instanceof IOException)) {
                throw sneakyThrow(exception);
            }
            throw sneakyThrow(complete((IOException) exception));
        }

        // Example: expected 100 with 90 already read. A read of 20 gives 110 and throws "expected
        // 100 bytes but received 110" through complete. A read of 10 reaches exactly 100,
        // completes, and still returns 10.
        long currentOffset = this.bytesRead + result;
        long length = this.expectedLength;
        try {
            if (length != -1L && currentOffset > length) {
                throw new ProtocolException("expected " + length + " bytes but received " + currentOffset);
            }

            this.bytesRead = currentOffset;
            if (currentOffset == length) {
                complete(null);
            }
        } catch (IOException exception) {
            throw sneakyThrow(complete(exception));
        }

        return result;
    }

    // Rethrows a checked exception from read(), which declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave without a throws clause. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
