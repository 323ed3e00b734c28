package unnamed;

/**
 * The coroutine block of a ProxyFetchTask: loads start..end on the owner (mode 1 full, 0 lite) and
 * completes the holder's future with the result, or fails it with the load's error.
 */
public final class LoadTask implements Function2 {
    public final DeferredHolder holder;
    public final CoroutineStateMachine owner;
    public final int start;
    public final int end;
    public final int mode;

    public LoadTask(DeferredHolder holder, Continuation completion, CoroutineStateMachine owner, int start, int end, int mode) {
        this.holder = holder;
        this.owner = owner;
        this.start = start;
        this.end = end;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        try {
            holder.set(owner.load(start, end, mode == 1));
        } catch (Throwable t) {
            holder.setException(t);
        }
        return KotlinUnit.INSTANCE;
    }
}
