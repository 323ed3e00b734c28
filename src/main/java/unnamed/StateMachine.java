package unnamed;

import java.io.IOException;
import java.util.concurrent.CancellationException;

/**
 * The channel a writer coroutine fills (see ConcurrencyUtils.launchChannelJob). cancel stops it
 * with a cause and drops what is buffered; close writes out what is buffered and closes the output.
 */
public class StateMachine extends WriteChannel {
    /** Why the channel was cancelled; null while open or after a normal close. */
    public volatile Throwable closedCause;
    public volatile boolean closed;

    public StateMachine(java.io.OutputStream output) {
        super(output);
    }

    /** Cancels the channel with cause (a CancellationException when null). */
    public void cancel(Throwable cause) {
        if (closed) {
            return;
        }
        closed = true;
        closedCause = cause != null ? cause : new CancellationException("Channel was cancelled");
        writeBuffer.skip(writeBuffer.size);
        try {
            output.close();
        } catch (IOException ignored) {
            // already cancelled; nothing more to report
        }
    }

    /** Flushes what is buffered and closes the output; does nothing once closed or cancelled. */
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        try {
            flush();
        } finally {
            output.close();
        }
    }

    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public Object step(Object request, Object listener, StepContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.value);
        return continuation.value;
    }
}
