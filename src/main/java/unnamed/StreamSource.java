/*
 * Base for a byte stream that reads from the BufferedSource held in a shared SourceHolder,
 * wrapping that source's timeout in a SourceTimeout. Reads delegate to the source, and closeState
 * moves the holder's status to 6 and detaches the timeout.
 */
package unnamed;

import java.io.IOException;

public abstract class StreamSource implements ByteSourceStream {
    public final SourceHolder state;
    public final SourceTimeout timeout;
    public boolean closed = false;

    public StreamSource(SourceHolder sourceHolder) {
        this.state = sourceHolder;
        this.timeout = new SourceTimeout(((BufferedSource) sourceHolder.source).timeout());
    }

    public final void closeState() {
        SourceHolder sourceHolder = this.state;
        // Status 6 means closing has already happened, so repeat calls return at once.
        if (sourceHolder.status == 6) {
            return;
        }
        if (sourceHolder.status == 5) {
            SourceTimeout sourceTimeout = this.timeout;
            Timeout2 timeout = sourceTimeout.delegate;
            // The wrapper is pointed at Timeout2.NONE before the old timeout is cleared, so later
            // calls through this wrapper no longer reach the old one.
            sourceTimeout.delegate = Timeout2.NONE;
            timeout.clearDeadline();
            timeout.clearTimeout();
            this.state.status = 6;
            return;
        }
        // Any status other than 5 or 6 is passed to Logger2.error, and this method leaves the
        // status unchanged.
        Logger2.error(sourceHolder.status, "state: ");
    }

    @Override // unnamed.ByteSourceStream
    public final Timeout2 timeout() {
        return this.timeout;
    }

    @Override // unnamed.ByteSourceStream
    public long read(long j, Buffer2 buffer2) {
        try {
            return ((BufferedSource) this.state.source).read(j, buffer2);
        } catch (Exception e) {
            if (e instanceof IOException) {
                // a failed read ends this source
                ((StreamConnection) this.state.connection).markUnusable();
                closeState();
            }
            // The exception is rethrown in every case; non-IO exceptions skip the teardown above.
            throw e;
        }
    }
}
