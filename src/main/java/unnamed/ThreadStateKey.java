package unnamed;

/**
 * Marks the context of a coroutine started undispatched, whose thread state must be put back by
 * its {@link ScopeCoordinator} when it resumes.
 */
public final class ThreadStateKey extends ContextElementBase {
    public static final ContextElementKey KEY = new ContextElementKey(2);
    public static final ThreadStateKey INSTANCE = new ThreadStateKey();

    private ThreadStateKey() {
        super(KEY);
    }
}
