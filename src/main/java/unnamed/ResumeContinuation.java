/*
 * Continuation for SuspendingTask.execute. On resume it stores the result, sets the sign bit of
 * resumeLabel and calls execute again, passing itself.
 */
package unnamed;

public final class ResumeContinuation extends ContextualCoroutine {
    public boolean savedFlag;
    public Object result;
    public int resumeLabel;
    public final SuspendingTask owner;

    public ResumeContinuation(SuspendingTask owner, ContextualCoroutine continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resumeLabel |= Integer.MIN_VALUE;
        return owner.execute(false, this);
    }
}
