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

    /** Suspending role: re-entered by its continuation once the awaited step is done; hands on that result (a failure is thrown). */
    public static Object execute(CoroutineStateMachine machine, long value, boolean flag, ContinuationWrapper3 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }

    /** Suspending role re-entered by CoroutineState once the awaited step is done: hands on that result (a failure is thrown). */
    public Object execute(Object source, int start, int end, int flags, Object target, CoroutineState continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }

    /** Suspending role re-entered by ResumableContinuation8 once the awaited step is done: hands on that result (a failure is thrown). */
    public Object execute(Object source, int start, int end, Object target, ResumableContinuation8 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }

    /** Suspending role re-entered by ContinuationWrapper5 once the awaited step is done: hands on that result (a failure is thrown). */
    public Object process(Object source, int index, long timeUs, Object target, boolean last, ContinuationWrapper5 continuation) {
        ResultKt.unwrapOrThrow(continuation.result);
        return continuation.result;
    }
}
