package unnamed;

import kotlinx.coroutines.CancellableContinuation;

/** The continuations suspended on a selectable socket, one per interest (read, write, accept). */
public final class WriteHandlerHolder {
    public volatile CancellableContinuation readHandlerReference;
    public volatile CancellableContinuation writeHandlerReference;
    public volatile CancellableContinuation acceptHandlerReference;

    public static CancellableContinuation getAcceptHandler(WriteHandlerHolder holder) {
        return holder.acceptHandlerReference;
    }

    public static CancellableContinuation getReadHandlerReference(WriteHandlerHolder holder) {
        return holder.readHandlerReference;
    }

    /** The write handler. */
    public static CancellableContinuation getWriteHandler(WriteHandlerHolder holder) {
        return holder.writeHandlerReference;
    }
}
