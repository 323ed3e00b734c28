/*
 * Saved state of a suspended ResultLoader.load call; resuming stores the value and runs load again
 * with this same object.
 */
package unnamed;

public final class ResultContinuation extends ContextualCoroutine {
    public ObjectRef owner;
    public Object result;
    public int label;
    public final ResultLoader body;
    public ResultContinuation(ResultLoader body,
                              ContextualCoroutine completion) {
        super(completion);
        this.body = body;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set while the lower bits of label stay as they were.
        this.label |= Integer.MIN_VALUE;
        return body.load(this);
    }
}
