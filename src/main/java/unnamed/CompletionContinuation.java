package unnamed;

/**
 * The continuation a suspending function is started with when its caller's context is empty: the
 * function's result is passed straight to the completion.
 */
public final class CompletionContinuation extends ContextualCoroutine {
    public CompletionContinuation(Continuation completion) {
        super(completion);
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
