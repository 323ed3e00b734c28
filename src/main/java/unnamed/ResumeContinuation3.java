/*
 * invokeSuspend stores the delivered result, sets the top bit of label, then calls the wrapped
 * function with this object, which can read both fields.
 */
package unnamed;

public final class ResumeContinuation3 extends ContextualCoroutine {
    public Object result;
    public int label;
    public final ContinuationFunction function;

    public ResumeContinuation3(ContinuationFunction function, ContextualCoroutine completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= 0x80000000;
        return function.invoke(this);
    }
}
