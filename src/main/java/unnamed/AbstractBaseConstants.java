package unnamed;

/**
 * A coroutine dispatcher: the context element, under the interceptor key, that decides on which
 * thread a coroutine's next step runs.
 */
public abstract class AbstractBaseConstants extends ContextElementBase {
    /** The key a dispatcher is found under in a context. */
    public static final CoroutineContext.Key constants = ContextElementKey.INTERCEPTOR;

    public AbstractBaseConstants() {
        super(ContextElementKey.INTERCEPTOR);
    }

    /** Runs the block in the given context, on this dispatcher's thread or threads. */
    public abstract void dispatch(CoroutineContext context, Runnable block);

    /** Whether a resume in the context must go through dispatch rather than run in place. */
    public boolean isDispatchNeeded(CoroutineContext context) {
        return true;
    }

    /**
     * This dispatcher limited to the given parallelism. The base checks the level and returns
     * itself; a dispatcher that runs one block at a time anyway overrides it the same way.
     */
    public AbstractBaseConstants withFlags(int parallelism) {
        Checks.checkParallelism(parallelism);
        return this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }
}
