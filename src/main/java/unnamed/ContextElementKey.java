package unnamed;

/**
 * Identifies one kind of context element; keys are compared by identity.
 */
public final class ContextElementKey implements CoroutineContext.Key {
    /** The key a coroutine's dispatcher (its continuation interceptor) is found under. */
    public static final ContextElementKey INTERCEPTOR = new ContextElementKey(3);

    public final int kind;

    public ContextElementKey(int kind) {
        this.kind = kind;
    }
}
