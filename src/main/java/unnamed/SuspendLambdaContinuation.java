package unnamed;

/**
 * The continuation a suspending function is started with in its caller's context: the function's
 * result is passed straight to the completion.
 */
public final class SuspendLambdaContinuation extends ContextualCoroutine {
    public SuspendLambdaContinuation(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Throwable failure = Result.exceptionOrNull(result);
        if (failure != null) {
            throw BaseContinuation.rethrow(failure);
        }
        return result;
    }
}
