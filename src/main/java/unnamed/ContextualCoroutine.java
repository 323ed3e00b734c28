/*
 * A base continuation that carries a coroutine context, which by default is the context of the
 * continuation it will resume. On dispose it detaches any reusable task from an intercepted scope
 * and then marks the scope as completed.
 */
package unnamed;

public abstract class ContextualCoroutine extends BaseContinuation {
    public transient Continuation scope;
    public final CoroutineContext defaultContext;

    public ContextualCoroutine(Continuation resumable) {
        // A null continuation gives a null default context, which getContext rejects later.
        this(resumable, resumable != null ? resumable.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.defaultContext;
        // getClass on a null context throws NullPointerException, so getContext never returns
        // null.
        context.getClass();
        return context;
    }

    @Override
    public void dispose() {
        Continuation resumable = this.scope;
        // Nothing is detached when the scope is unset or is this coroutine itself.
        if (resumable != null && resumable != this) {
            CoroutineContext.Element element = getContext().get(ContextElementKey.INTERCEPTOR);
            // A context without an interceptor element fails here with NullPointerException.
            element.getClass();
            AbstractBaseConstants interceptor = (AbstractBaseConstants) element;
            InterceptedContinuation interceptedContinuation = (InterceptedContinuation) resumable;
            interceptedContinuation.awaitReusability();
            CancellableTask task = interceptedContinuation.reusableContinuation();
            if (task != null) {
                task.detach();
            }
        }
        // The completed marker is written on every path, including when nothing was detached.
        this.scope = CompletedMarker.INSTANCE;
    }

    public ContextualCoroutine(Continuation resumable, CoroutineContext context) {
        super(resumable);
        this.defaultContext = context;
    }
}
