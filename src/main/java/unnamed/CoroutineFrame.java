/*
 * Keeps the suspended state of a KotlinUtil.read call; on resume it stores the result, sets the
 * top bit of stateBits and calls read again with this frame.
 */
package unnamed;

import java.io.EOFException;

public final class CoroutineFrame extends ContextualCoroutine {
    public CoroutineOwner2 owner;
    public byte[] buffer;
    public int offset;
    public int length;
    public Object result;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object result) throws EOFException {
        this.result = result;
        this.stateBits |= 0x80000000;
        return KotlinUtil.read(null, null, 0, this);
    }

    public CoroutineFrame(ContinuationRef continuation) {
        super(continuation);
    }
}
