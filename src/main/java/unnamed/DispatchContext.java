/*
 * Wraps one coroutine context as a scope; getCoroutineContext returns it, and toString prints it
 * inside "CoroutineScope(...)".
 */
package unnamed;

public final class DispatchContext implements CoroutineScope {
    public final CoroutineContext coroutineContext;

    public DispatchContext(CoroutineContext context) {
        this.coroutineContext = context;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ')';
    }
}
