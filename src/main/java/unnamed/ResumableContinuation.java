/*
 * State holder passed to ContentDispatcher.read; on resumption, invokeSuspend records the result
 * and calls read again with this object.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ResumableContinuation extends ContinuationBase {
    public KeyOperations ownerState;
    public SessionHandle session;
    public SourceReader reader;
    public ByteArrayOutputStream buffer;
    public byte[] bytes;
    public int offset;
    public int length;
    public Object result;
    public int suspendFlags;
    public final ContentDispatcher dispatcher;

    public ResumableContinuation(ContentDispatcher dispatcher, ContinuationBase continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set in suspendFlags before read is re-entered with null and zero
        // arguments and this continuation.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.dispatcher.read(null, null, 0, null, this);
    }
}
