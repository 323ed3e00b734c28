/*
 * Keeps the value it is resumed with, sets a flag bit, and re-enters the owner's execute, passing
 * itself along with it.
 */
package unnamed;

public final class ResumableContinuation5 extends ContextualCoroutine {


    public final SuspendOwner coroutineOwner;
    public RtpFrame delegateState;
    public Object result;
    public int label;
    public int resumeFlags;


    public ResumableContinuation5(SuspendOwner owner, ContextualCoroutine completion) {
        super(completion);
        coroutineOwner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Integer.MIN_VALUE is the sign bit alone, so only bit 31 is set.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.coroutineOwner.execute(null, this);
    }
}
