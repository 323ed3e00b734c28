/*
 * A continuation for ReaderTask that stores the resumed value, marks labelIndex, and re-enters
 * ReaderTask.run with itself.
 */
package unnamed;

import java.io.IOException;

public final class ReaderTaskContinuation extends ContextualCoroutine {
    public int labelIndex;
    public final ReaderTask owner;
    public byte[] buffer;
    public Object result;


    public ReaderTaskContinuation(ReaderTask readerTask, ContextualCoroutine rc2) {
        super(rc2);
        this.owner = readerTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit and leaves the lower bits of labelIndex
        // unchanged.
        this.labelIndex |= Integer.MIN_VALUE;
        return ReaderTask.run(this.owner, 0, this);
    }
}
