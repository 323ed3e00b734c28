package unnamed;

/**
 * A suspending function of two arguments started as a coroutine in a context: the first step calls
 * the function with the receiver, the next passes its resumed result on.
 */
public final class DispatchedContinuation extends ContextualCoroutine {
    public final Function2 block;
    public final Object receiver;
    public int label;

    public DispatchedContinuation(Continuation completion, CoroutineContext context, Function2 block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Throwable failure = Result.exceptionOrNull(result);
        if (failure != null) {
            throw BaseContinuation.rethrow(failure);
        }
        switch (this.label) {
            case 0:
                this.label = 1;
                return this.block.invoke(this.receiver, this);
            case 1:
                this.label = 2;
                return result;
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
