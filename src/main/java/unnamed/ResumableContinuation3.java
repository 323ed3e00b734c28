/*
 * Resumes a suspended owner function: it stores the resumed value in input, sets the top bit of
 * labelBits, then calls owner.resume again with this continuation.
 */
package unnamed;

public final class ResumableContinuation3 extends ContextualCoroutine {
    public Object input;
    public final OwnerFunction owner;
    public int labelBits;

    public ResumableContinuation3(OwnerFunction owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.labelBits |= 0x80000000;
        return this.owner.resume(null, this);
    }
}
