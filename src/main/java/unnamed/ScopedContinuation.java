package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Continuation that resumes the wrapped one but reports another context: the one a block runs in
 * (see ScopedRunner.runScoped).
 */
public final class ScopedContinuation implements Continuation<Object> {
    public final Continuation<Object> delegate;
    public final CoroutineContext context;

    public ScopedContinuation(Continuation<Object> delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
