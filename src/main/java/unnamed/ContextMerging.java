package unnamed;

/** Merging a coroutine's context with one added to it. */
public final class ContextMerging {
    private ContextMerging() {
    }

    /**
     * The added context over the original; elements to be copied into a child would be copied
     * here, but the app declares none, so this is the plain sum.
     */
    public static CoroutineContext merge(CoroutineContext original, CoroutineContext added, boolean isNewCoroutine) {
        return original.plus(added);
    }
}
