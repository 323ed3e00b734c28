package unnamed;

/**
 * The coroutine body that sends a request to its target once more, after a failure that may pass
 * (a status error with code 3); the request's deferred stays pending until that attempt ends.
 */
public final class RetryRequestCoroutine implements Function2 {
    public final RequestProcessor processor;
    public final RequestTarget target;
    public final PendingRequest request;
    public final Continuation completion;

    public RetryRequestCoroutine(RequestProcessor processor, RequestTarget target, PendingRequest request, Continuation completion) {
        this.processor = processor;
        this.target = target;
        this.request = request;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A request that has completed meanwhile is not sent again.
        if (!request.deferred.isCompleted()) {
            target.submit(request);
        }
        return KotlinUnit.INSTANCE;
    }
}
