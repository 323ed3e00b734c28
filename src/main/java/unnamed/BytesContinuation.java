/*
 * Resumption object for BytesOwner.readBytes: invokeSuspend stores the delivered result, sets the
 * sign bit of state, and calls readBytes again with null arguments and itself as the continuation.
 */
package unnamed;

public final class BytesContinuation extends ContextualCoroutine {
    public byte[] bytes;
    public Object result;
    public int state;
    public final BytesOwner owner;

    public BytesContinuation(BytesOwner owner, ContextualCoroutine continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.readBytes(null, null, this);
    }
}
