/*
 * Builds the coroutine for its block in the constructor but starts it only in onStart, through a
 * cancellable start on the stored continuation.
 */
package unnamed;

public final class DeferredFragment extends ExceptionReporter {
    public final Continuation completion;

    public DeferredFragment(CoroutineContext parentContext, Function2 block) {
        super(parentContext, true, false);
        this.completion = CoroutineUtils3.createCoroutine(this, this, block);
    }

    @Override
    public final void onStart() {
        ErrorReporter.startCancellable(this.completion, this);
    }
}
