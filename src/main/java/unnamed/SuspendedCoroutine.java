package unnamed;

/** Runs a block for a suspending caller and answers its value. */
public final class SuspendedCoroutine {
    private SuspendedCoroutine() {
    }

    /**
     * Runs block in context and answers its value. A resumed call (no block) runs the block its
     * continuation kept, or answers the result the continuation was resumed with.
     */
    public static Object execute(CoroutineContext context, Action2 block, Continuation continuation) {
        if (block == null && continuation instanceof SuspendContinuation3) {
            SuspendContinuation3 resumed = (SuspendContinuation3) continuation;
            return resumed.pending != null ? resumed.pending.invoke() : resumed.result;
        }
        return block.invoke();
    }
}
