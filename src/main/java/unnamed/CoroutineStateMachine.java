package unnamed;

/**
 * Loads ranges of work in its own coroutine scope (scopeHolder.scope); ProxyFetchTask launches a
 * LoadTask there, which completes the task's future with {@link #load}'s result.
 */
public abstract class CoroutineStateMachine {
    public final ScopeHolder scopeHolder;

    protected CoroutineStateMachine(DispatchContext scope) {
        this.scopeHolder = new ScopeHolder(scope);
    }

    /** Loads start..end: the full result, or the lighter one when full is false. */
    public abstract Object load(int start, int end, boolean full) throws Exception;

    /** The scope this machine's loads run in. */
    public static final class ScopeHolder {
        public final DispatchContext scope;

        public ScopeHolder(DispatchContext scope) {
            this.scope = scope;
        }
    }
}
