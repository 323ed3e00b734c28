package unnamed;

/** Event-list role: the screen whose list camera events are submitted to. */
public final class Resolver {
    public final LayoutBinding binding;

    public Resolver(LayoutBinding binding) {
        this.binding = binding;
    }

    /** Suspending resolve, re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    public Object resolve(MessageItem item, SuspendContinuation12 continuation) {
        ResultKt.unwrapOrThrow(continuation.resultValue);
        return continuation.resultValue;
    }

    /** Suspending resolve of a request's items, re-entered by its continuation once the awaited step is done: hands on that result (a failure is thrown). */
    public Object resolve(ResolveRequest request, java.util.List items, String cacheKey, Object value, ResolverState continuation) {
        ResultKt.unwrapOrThrow(continuation.pendingValue);
        return continuation.pendingValue;
    }
}
