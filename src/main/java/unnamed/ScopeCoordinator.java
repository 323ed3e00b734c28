package unnamed;

/**
 * The scope of a block run undispatched on the caller's thread (a context switch without a
 * dispatcher change): the caller's thread state is recorded here and put back when the block
 * resumes its caller.
 */
public final class ScopeCoordinator extends DelegatingSubscriber {
    private final ThreadLocal saved = new ThreadLocal();
    private volatile boolean threadLocalIsSet;

    public ScopeCoordinator(CoroutineContext context, Continuation caller) {
        super(caller, context.get(ThreadStateKey.KEY) == null ? context.plus(ThreadStateKey.INSTANCE) : context);
    }

    /** Records the context and the thread state to put back when the block resumes its caller. */
    public final void attachContext(CoroutineContext context, Object oldState) {
        this.threadLocalIsSet = true;
        this.saved.set(new Object[] {context, oldState});
    }

    /** Forgets the recorded state; true when it had not been put back already. */
    public final boolean releaseContext() {
        boolean alreadyRestored = this.threadLocalIsSet && this.saved.get() == null;
        this.saved.remove();
        return !alreadyRestored;
    }

    @Override
    public final void onError(Object state) {
        if (this.threadLocalIsSet) {
            Object[] entry = (Object[]) this.saved.get();
            if (entry != null) {
                CoroutineUtils2.restore((CoroutineContext) entry[0], entry[1]);
            }
            this.saved.remove();
        }
        this.source.resumeWith(Job.resultOf(state));
    }
}
