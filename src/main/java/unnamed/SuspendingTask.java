package unnamed;

import java.io.IOException;

public final class SuspendingTask extends ContextualCoroutine {
    public Task L$0;
    public TaskSlot L$1;
    public TaskSlot L$2;
    public Object result;
    public int label;

    public SuspendingTask(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and stores the result before handing this object back to
        // TaskOwner.run, which receives both.
        this.label |= Integer.MIN_VALUE;
        return TaskOwner.run(null, null, null, this);
    }

    /** Re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    public Object execute(boolean flag, ResumeContinuation continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
