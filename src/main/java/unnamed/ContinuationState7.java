/*
 * Keeps the local state of a suspended call on LockObject: the fields hold values saved before
 * suspending, and invokeSuspend feeds the resumed result back into LockObject.execute with this
 * object as the continuation. The parent ContextualCoroutine given to the constructor is handed to
 * the superclass.
 */
package unnamed;

import java.io.IOException;

public final class ContinuationState7 extends ContextualCoroutine {
    public ChunkHeader header;
    public BlockReader reader;
    public KeyOperations keyOps;
    public Object savedValue;
    public Object savedItem;
    public int savedIndex;
    public int savedCount;
    public int savedOffset;
    public int savedLength;
    public Object result;
    public int resumeFlags;
    public final LockObject owner;

    public ContinuationState7(LockObject lockObject, ContextualCoroutine contextualCoroutine) {
        super(contextualCoroutine);
        this.owner = lockObject;
    }

    // Stores the result and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of resumeFlags stay as they were.
        this.resumeFlags |= Integer.MIN_VALUE;
        // The same owner given at construction is re-entered, with this object passed as the
        // continuation argument.
        return this.owner.execute(0, this, null, null);
    }
}
