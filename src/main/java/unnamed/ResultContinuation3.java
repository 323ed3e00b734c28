/*
 * Continuation that holds state for ResultHolder.execute across suspensions. Resuming stores the
 * result in info, sets the sign bit of label, and calls execute again with null arguments, passing
 * this continuation back in.
 */
package unnamed;

public final class ResultContinuation3 extends ContextualCoroutine {
    public ResultHolder savedHolder;
    public ImageRequest request;
    public Object firstValue;
    public Object secondValue;
    public ObjectRef firstRef;
    public ObjectRef secondRef;
    public ObjectRef thirdRef;
    public ObjectRef fourthRef;
    public Object info;
    public int label;
    public final ResultHolder holder;

    public ResultContinuation3(ResultHolder holder, ContextualCoroutine completion) {
        super(completion);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        info = result;
        label |= Integer.MIN_VALUE;
        return ResultHolder.execute(holder, null, null, null, null, this);
    }
}
