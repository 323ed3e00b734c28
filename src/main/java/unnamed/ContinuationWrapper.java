/*
 * A continuation that resumes a SuspendingCall. It stores the resumed result, sets the sign bit of
 * label, and re-enters run with itself as the continuation.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendingCall call;

    public ContinuationWrapper(SuspendingCall call, ContinuationBase completion) {
        super(completion);
        this.call = call;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.call.run(null, this);
    }
}
