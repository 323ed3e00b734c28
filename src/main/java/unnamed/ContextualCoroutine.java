package unnamed;

public abstract class ContextualCoroutine extends BaseContinuation {
    public transient Resumable scope;
    public final ContextMap defaultContext;

    public ContextualCoroutine(Resumable resumable) {
        // A null continuation gives a null context, and getContext then throws.
        this(resumable, resumable != null ? resumable.getContext() : null);
    }

    @Override
    public ContextMap getContext() {
        ContextMap contextMap = this.defaultContext;
        contextMap.getClass();
        return contextMap;
    }

    @Override
    public void dispose() {
        Resumable resumable = this.scope;
        // A scope held by another continuation has its reusable task detached. The context must
        // hold an interceptor, or getClass throws.
        if (resumable != null && resumable != this) {
            ContextElement element = getContext().get(InterceptorKeys.KEY);
            element.getClass();
            Interceptor interceptor = (Interceptor) element;
            InterceptedContinuation interceptedContinuation = (InterceptedContinuation) resumable;
            interceptedContinuation.awaitReusability();
            CancellableTask task = interceptedContinuation.reusableContinuation();
            if (task != null) {
                task.detach();
            }
        }
        // Marks the continuation as disposed.
        this.scope = CompletedMarker.INSTANCE;
    }

    public ContextualCoroutine(Resumable resumable, ContextMap contextMap) {
        super(resumable);
        this.defaultContext = contextMap;
    }
}
