package unnamed;

/** How deep nested calls of one kind may go before they are queued instead of run in place. */
public final class RecursionLimit {
    public final int maxDepth;

    public RecursionLimit(int maxDepth) {
        this.maxDepth = maxDepth;
    }
}
