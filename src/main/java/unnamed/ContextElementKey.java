package unnamed;

/**
 * Identifies one kind of context element; keys are compared by identity.
 */
public final class ContextElementKey implements CoroutineContext.Key {
    public final int kind;

    public ContextElementKey(int kind) {
        this.kind = kind;
    }
}
